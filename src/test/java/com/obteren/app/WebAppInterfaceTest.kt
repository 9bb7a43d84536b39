/*
 * Checks the JavaScript bridge that the main screen registers under the name "Android": exactly
 * which methods a page may call, and what each method does when it is called directly from Kotlin.
 */
package com.obteren.app

import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebAppInterfaceTest {
    @Test
    fun thePageCanCallEachBridgeMethod() {
        val main = launch<MainActivity>()
        val bridge = shadowOf(main.findViewById<WebView>(R.id.webview)).getJavascriptInterface("Android")
        // A WebView hands the page only the methods marked @JavascriptInterface.
        val exposed = bridge.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }
        // The set must match exactly, so adding or dropping the annotation on any bridge method
        // fails here.
        assertEquals(setOf("openReader", "showToast", "getAppVersion", "getSourceVersion"), exposed.map { it.name }.toSet())

        bridge as WebAppInterface
        bridge.showToast("Added to favourites")
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        assertEquals("1.0", bridge.getAppVersion())
        // The three arguments appear in the toast text in order: version, force flag, update
        // address.
        bridge.getSourceVersion("2.1", "true", "https://comic-site.example/app")
        assertEquals("Current Ver: 2.1 , Force: true, Update: https://comic-site.example/app", ShadowToast.getTextOfLatestToast())

        // openReader passes its two arguments on as the title_id and episode_id extras of an
        // intent for the reader screen.
        bridge.openReader("abc", "12")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, opened.component!!.className)
        assertEquals("abc", opened.getStringExtra("title_id"))
        assertEquals("12", opened.getStringExtra("episode_id"))
    }
}
