/*
 * Lets page JavaScript call into the app. It can read a fixed version string, show toasts with
 * page text or version details, and call openReader, which starts ReaderActivity with the two ids
 * as extras and then asks for an ad.
 */
package com.obteren.app

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.startapp.sdk.adsbase.StartAppAd

class WebAppInterface(private val mContext: Context) {

    @JavascriptInterface
    fun getAppVersion(): String {
        return "1.0"
    }
    /** Shows a short toast */
    @JavascriptInterface
    fun showToast(toast: String) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun getSourceVersion(version: String,forceApp: String, upDateURL: String) {
        Toast.makeText(mContext, "Current Ver: $version , Force: $forceApp, Update: $upDateURL", Toast.LENGTH_LONG).show()
    }

    @JavascriptInterface
    fun openReader(title_id: String, episode_id: String) {
        // Create an Intent to start the ReaderActivity
        val intent = Intent(mContext, ReaderActivity::class.java)

        // Pass the title_id and episode_id as extras to the Intent
        intent.putExtra("title_id", title_id)
        intent.putExtra("episode_id", episode_id)
        // ReaderActivity passes itself as mContext, so a reader page calling this starts another
        // ReaderActivity from the current one.
        mContext.startActivity(intent)
        StartAppAd.showAd(mContext)
    }
}
