/*
 * Shows a reader page in a full-screen WebView. The page is built from the title_id and episode_id
 * extras, or is the site's start page when either extra is missing. The WebViewClient set in
 * onCreate shows the progress bar while a page loads. When the page finishes it hides the bar and
 * asks StartAppAd for an ad, and when the page itself fails it swaps in an error layout. The back
 * key and onBackPressed both step back through WebView history first and leave the activity only
 * when there is none.
 */
package com.obteren.app

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.obteren.app.MainActivity.MyClient
import com.startapp.sdk.adsbase.AutoInterstitialPreferences
import com.startapp.sdk.adsbase.StartAppAd

class ReaderActivity : AppCompatActivity() {
    /**
     * Both fields are assigned in onCreate, and the page callbacks and back handlers below read
     * them, so those rely on onCreate having run.
     */
    private lateinit var webview: WebView
    private lateinit var progress: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reader)

        StartAppAd.setAutoInterstitialPreferences(
            AutoInterstitialPreferences()
                .setSecondsBetweenAds(60)
        )
        StartAppAd.setAutoInterstitialPreferences(
            AutoInterstitialPreferences()
                .setActivitiesBetweenAds(3)
        )


        webview = findViewById(R.id.webaccess)
        progress= findViewById(R.id.progressBar3)
        supportActionBar?.hide()
        // Both ids are trimmed, and a missing extra gives null, which selects the start page. An
        // empty but present id still takes the read branch: " 12 " and "" give a path ending in
        // read/12/.html.
        val title_id = intent.getStringExtra("title_id")?.trim()
        val episode_id = intent.getStringExtra("episode_id")?.trim()
        val link: String = if (title_id!=null && episode_id!=null) {
            "https://reader-site.example/read/" + title_id + "/" + episode_id + ".html"
        } else {
            "https://reader-site.example"
        }
        webview.loadUrl(link)
        webview.settings.javaScriptEnabled = true
        webview.settings.userAgentString = getString(R.string.ua)
        webview.settings.builtInZoomControls = true
        // Pages can reach this object as window.Android. Only methods marked @JavascriptInterface
        // are callable from JavaScript; all four of its methods are.
        webview.addJavascriptInterface(WebAppInterface(this), "Android")
        webview.webViewClient = MyClient()
        webview.webViewClient = object : WebViewClient(){
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progress.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progress.visibility = View.GONE
                // This runs after each finished page, so every link followed or history step back
                // is another ad request.
                StartAppAd.showAd(this@ReaderActivity)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only a failed page, not one of its images or scripts, swaps the whole layout for
                // the error view. The webview field still points at the detached view, so the button
                // can put it back and step through its history.
                if (request?.isForMainFrame != true) return
                setContentView(R.layout.error)
                val go_home = findViewById<Button>(R.id.go_home)
                go_home.setOnClickListener {
                    if (webview.canGoBack()) {
                        setContentView(webview.rootView)
                        webview.goBack()
                    } else {
                        // With no history left, the error button closes the reader instead of
                        // leaving the error layout on screen.
                        finish()
                    }
                }
            }

        }

    }
    /**
     * With history, the back key goes back one page; otherwise it calls the default back handling
     * directly. Returning true marks the key as consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                super.onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Same history-first rule as onKeyDown, for back presses that arrive here rather than through
     * the key.
     */
    override fun onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
