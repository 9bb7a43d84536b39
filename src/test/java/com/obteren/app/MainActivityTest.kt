/*
 * Checks the main screen's WebView through Robolectric shadows: the address it loads with or
 * without a link extra, its settings and bridge, how its client shows the progress bar, which
 * links leave the app, and how load errors and back presses behave. The error and back checks come
 * from shared helpers that the reader screen's tests also use.
 */
package com.obteren.app

import android.content.Intent
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun MainActivity.web(): WebView = findViewById(R.id.webview)

    @Test
    fun browseLoadsTheSiteOrTheTrimmedLinkWithTheBridge() {
        assertEquals("https://comic-site.example/", shadowOf(launch<MainActivity>().web()).lastLoadedUrl)

        // The extra has spaces on both sides, and the expected address shows they are trimmed
        // before the link is appended to the site root.
        val activity = launch<MainActivity>("link" to " genre/action.html ")
        val web = activity.web()
        assertEquals("https://comic-site.example/genre/action.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals(activity.getString(R.string.ua), web.settings.userAgentString)
        assertTrue(shadowOf(web).getJavascriptInterface("Android") is WebAppInterface)

        val progress = activity.findViewById<View>(R.id.progressBar)
        val client = shadowOf(web).webViewClient
        // The client's callbacks are called by hand to drive the progress bar: a started page
        // shows it and a finished page hides it.
        client.onPageStarted(web, "https://comic-site.example/", null)
        assertEquals(View.VISIBLE, progress.visibility)
        client.onPageFinished(web, "https://comic-site.example/")
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun onlyMainFrameLinksToOtherHostsOpenOutside() {
        val activity = launch<MainActivity>()
        val web = activity.web()
        val client = shadowOf(web).webViewClient
        // A main-frame request to another host returns true and starts an ACTION_VIEW intent
        // carrying that address, so the page never loads inside the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://other.example/page")))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://other.example/page", opened.dataString)

        assertFalse(client.shouldOverrideUrlLoading(web, request("https://comic-site.example/genre/")))
        // The false argument marks a subframe request, which stays in the WebView even though its
        // host differs.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://other.example/frame", false)))
        assertNull(shadowOf(activity).nextStartedActivity)

        // With no app to open it, the outside link is still kept out of the WebView.
        shadowOf(activity.application).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://other.example/page")))
    }

    @Test
    fun loadErrorShowsTheErrorLayoutWhoseButtonStepsBackOrOpensHot() {
        // The helper has already clicked the error button once to step back, and no intent has
        // been started by then; a second click on the same button opens the hot page in a new main
        // screen.
        val (activity, goHome) = assertLoadErrorButtonStepsBack<MainActivity>(R.id.webview, "https://comic-site.example")
        assertNull(shadowOf(activity).nextStartedActivity)
        goHome.performClick()
        val hot = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, hot.component!!.className)
        assertEquals("?click=hot", hot.getStringExtra("link"))
    }

    @Test
    fun backStepsThroughHistoryThenLeaves() {
        assertBackStepsThroughHistoryThenLeaves<MainActivity>(R.id.webview, "https://comic-site.example")
    }
}
