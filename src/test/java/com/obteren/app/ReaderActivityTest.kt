/*
 * Checks the reader screen: the episode address it builds from its two extras, its WebView
 * settings and bridge, the progress bar driven by the client's callbacks, and the shared
 * load-error and back behaviour.
 */
package com.obteren.app

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderActivityTest {
    private fun ReaderActivity.web(): WebView = findViewById(R.id.webaccess)

    @Test
    fun readerLoadsTheEpisodeWithBothExtrasElseTheSiteRoot() {
        // The title id " abc " is trimmed and joined with episode 12 under read/, which gives
        // read/abc/12.html.
        val reader = launch<ReaderActivity>("title_id" to " abc ", "episode_id" to "12")
        val web = reader.web()
        assertEquals("https://reader-site.example/read/abc/12.html", shadowOf(web).lastLoadedUrl)
        assertFalse(reader.supportActionBar!!.isShowing)
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.builtInZoomControls)
        assertEquals(reader.getString(R.string.ua), web.settings.userAgentString)
        assertTrue(shadowOf(web).getJavascriptInterface("Android") is WebAppInterface)

        val progress = reader.findViewById<View>(R.id.progressBar3)
        shadowOf(web).webViewClient.onPageStarted(web, "https://reader-site.example", null)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(web).webViewClient.onPageFinished(web, "https://reader-site.example")
        assertEquals(View.GONE, progress.visibility)

        // With a title id but no episode id, the reader loads the bare site root instead.
        assertEquals("https://reader-site.example", shadowOf(launch<ReaderActivity>("title_id" to "abc").web()).lastLoadedUrl)
    }

    @Test
    fun loadErrorButtonStepsBackThenClosesTheReader() {
        // After the helper's click, the history is already back at its first entry, so the second
        // click on the same button finishes the reader instead of stepping back.
        val (reader, goHome) = assertLoadErrorButtonStepsBack<ReaderActivity>(R.id.webaccess, "https://reader-site.example/read/abc")
        assertFalse(reader.isFinishing)
        goHome.performClick()
        assertTrue(reader.isFinishing)
    }

    @Test
    fun backStepsThroughHistoryThenLeaves() {
        assertBackStepsThroughHistoryThenLeaves<ReaderActivity>(R.id.webaccess, "https://reader-site.example/read/abc")
    }
}
