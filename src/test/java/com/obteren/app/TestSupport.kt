package com.obteren.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts [T] from an intent with these extras, as Android starts it, up to resumed. */
inline fun <reified T : Activity> launch(vararg extras: Pair<String, String>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
    extras.forEach { intent.putExtra(it.first, it.second) }
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** A page request as the WebView hands it to a WebViewClient. */
fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** The error the WebView reports when a page's host can't be reached. */
val hostNotFound = object : WebResourceError() {
    override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
    override fun getDescription() = "host not found"
}

/** On [T], back and the back key step through the history of its WebView [webId], else leave. */
inline fun <reified T : Activity> assertBackStepsThroughHistoryThenLeaves(webId: Int, site: String) {
    val backKey = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
    val activity = launch<T>()
    val web = activity.findViewById<WebView>(webId)
    listOf("a", "b", "c").forEach { shadowOf(web).pushEntryToHistory("$site/$it") }
    activity.onBackPressed()
    assertEquals("$site/b", web.url)
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, backKey)
    assertEquals("$site/a", web.url)
    assertFalse(activity.isFinishing)

    activity.onKeyDown(KeyEvent.KEYCODE_BACK, backKey)
    assertTrue(activity.isFinishing)
    val other = launch<T>()
    other.onBackPressed()
    assertTrue(other.isFinishing)
}

/**
 * On [T], a failed image or script leaves its WebView [webId] shown, and a failed page shows the
 * error layout, whose button puts the WebView back and steps back. Returns [T] and that button.
 */
inline fun <reified T : Activity> assertLoadErrorButtonStepsBack(webId: Int, site: String): Pair<T, Button> {
    val activity = launch<T>()
    val web = activity.findViewById<WebView>(webId)
    shadowOf(web).pushEntryToHistory("$site/a")
    shadowOf(web).pushEntryToHistory("$site/b")
    shadowOf(web).webViewClient.onReceivedError(web, request("$site/a.js", false), hostNotFound)
    assertEquals(web, activity.findViewById<WebView>(webId))
    shadowOf(web).webViewClient.onReceivedError(web, request("$site/b"), hostNotFound)
    assertNull(activity.findViewById<WebView>(webId))

    val goHome = activity.findViewById<Button>(R.id.go_home)
    goHome.performClick()
    assertEquals("$site/a", web.url)
    assertEquals(web, activity.findViewById<WebView>(webId))
    return activity to goHome
}
