// Stand-in for the StartApp ad SDK's StartAppAd, which no registry serves: only the members this
// app calls, and it shows no ad.
package com.startapp.sdk.adsbase

import android.content.Context

class StartAppAd {
    companion object {
        @JvmStatic
        fun disableSplash() {
        }

        @JvmStatic
        fun setAutoInterstitialPreferences(preferences: AutoInterstitialPreferences) {
        }

        @JvmStatic
        fun showAd(context: Context) {
        }
    }
}
