/*
 * Hosts the site in a WebView and builds the first address from the link extra of the starting
 * Intent. An anonymous WebViewClient keeps same-host main-frame navigation inside the WebView and
 * hands links to other hosts to external apps. The same client toggles the progress bar, requests
 * a StartApp ad after each finished page and swaps in an error layout when a main-frame load
 * fails. Back navigation walks the WebView history before leaving. The options menu opens the
 * genre or search screens, reloads, or starts a new MainActivity through go2activity.
 */
package com.obteren.app

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.startapp.sdk.adsbase.AutoInterstitialPreferences
import com.startapp.sdk.adsbase.StartAppAd

class MainActivity : AppCompatActivity() {
    /**
     * These three are assigned in onCreate; reading any of them before that throws, because they
     * are lateinit.
     */
    private lateinit var webview: WebView
    private lateinit var progress: ProgressBar
    private lateinit var url: String
    @SuppressLint("SetJavaScriptEnabled")


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        // Turns off the splash ad and configures automatic interstitials. Two separate preference
        // objects are passed in turn, one with a 60-second gap and one with a 3-activity gap.
        StartAppAd.disableSplash()
        StartAppAd.setAutoInterstitialPreferences(AutoInterstitialPreferences().setSecondsBetweenAds(60))
        StartAppAd.setAutoInterstitialPreferences(AutoInterstitialPreferences().setActivitiesBetweenAds(3))

        // path passed in by the starting Intent
        val link = intent.getStringExtra("link")?.trim()
        // The trimmed link is appended after the base address's trailing slash, so
        // genre/drama.html becomes a page under genre. A missing extra loads the home page.
        url = if (link != null) {
            "https://comic-site.example/$link"
        } else {
            "https://comic-site.example/"
        }

        webview = findViewById(R.id.webview)
        progress = findViewById(R.id.progressBar)
        webview.loadUrl(url)
        // Exposes a WebAppInterface instance to page scripts under the global name Android.
        // Scripts can only reach it while JavaScript is enabled, which happens on the next lines.
        webview.addJavascriptInterface(WebAppInterface(this), "Android")
        webview.webViewClient = MyClient()
        webview.settings.javaScriptEnabled = true
        webview.settings.userAgentString = getString(R.string.ua)

        webview.zoomIn()
        webview.zoomOut()

        // This client handles navigation, progress and errors for the pages the WebView loads
        // after onCreate.
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request lets the WebView load the page normally.
                val target = request?.url ?: return false
                // Subframe requests, and main-frame links on the site's own host, stay in the
                // WebView. Only main-frame links to another host are handed off.
                if (!request.isForMainFrame || target.host == "comic-site.example") {
                    return false
                }
                try {
                    // Opens the link in whichever app handles ACTION_VIEW for it. If no app
                    // handles it, the exception is caught and the link is not opened. Returning
                    // true in both cases keeps the WebView from loading it.
                    startActivity(Intent(Intent.ACTION_VIEW, target))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progress.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progress.visibility = View.GONE
                // showAd is called on every finished page load, back steps included, so the number
                // of pages viewed drives how often an ad is attempted.
                StartAppAd.showAd(this@MainActivity)
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a failed main-frame load replaces the screen. Subresource failures and a
                // null request return here.
                if (request?.isForMainFrame != true) return
                // Replaces the whole content view, so the WebView stays off screen until the
                // button puts it back.
                setContentView(R.layout.error)
                val button =  findViewById<Button>(R.id.go_home)
                button.setOnClickListener {
                    // If there is history, the WebView's view tree is restored and the previous
                    // page is loaded. If there is none, a new MainActivity opens the hot listing.
                    if (webview.canGoBack()){
                        setContentView(webview.rootView)
                        webview.goBack()
                    }
                    else {
                        go2activity("?click=hot")
                    }
                }
            }

        }
    }

    /**
     * Consumes the back key as soon as it is pressed: it steps back through the WebView history
     * first, and finishes the activity once there is none. Every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) : Boolean {
        if(event.action == KeyEvent.ACTION_DOWN) {
            when(keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if(webview.canGoBack()) {
                        webview.goBack()
                    } else {
                        finish()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Applies the same history-first rule to back events that arrive here instead of through
     * onKeyDown.
     */
    override fun onBackPressed() {
        if (webview.canGoBack()) {

            webview.goBack()

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Client for the older string-URL callback. Same-host URLs are loaded into the calling WebView
     * and every other URL goes to an external app. It returns true in both cases because it
     * performs or hands off the load itself.
     */
    class MyClient : WebViewClient() {
        @Deprecated("Deprecated")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val target = Uri.parse(url)
            if (target.host == "comic-site.example") {
                view.loadUrl(url)
                return true
            }
            try {
                // FLAG_ACTIVITY_NEW_TASK is added because view.context is not known to be an
                // Activity at this point.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
    }

    /**
     * On this screen reload, search and genre are shown and home is hidden. The remaining items
     * follow the custom_menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.custom_menu, menu)
        if (menu != null) {
            val reload = menu.findItem(R.id.reload)
            val genre = menu.findItem(R.id.genre)
            val search_tab = menu.findItem(R.id.search_bar)
            val home = menu.findItem(R.id.home)
            reload.setVisible(true)
            search_tab.setVisible(true)
            genre.setVisible(true)
            home.setVisible(false)
        }
        return true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.genre -> {
                val intent = Intent(this, GenreActivity::class.java)
                startActivity(intent)
                // The ad is requested right after GenreActivity is started, with this activity
                // passed in.
                StartAppAd.showAd(this)
                return false
            }
            R.id.hot_bar -> {
                go2activity("?click=hot")
                return false
            }
            R.id.reload -> {
                // Reloads by loading the WebView's current address again.
                webview.loadUrl(webview.url.toString())
                return false
            }


            R.id.search_bar -> {
                val intent = Intent(this, SearchActivity::class.java)
                startActivity(intent)
                return false
            }

            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Starts a new MainActivity with a relative path in the link extra. The new instance's
     * onCreate appends that path to the base address.
     */
    fun go2activity(link: String){
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("link", link)
        startActivity(intent)
    }
}
