/*
 * Types a query into the search field, presses submit, and checks that the main screen opens with
 * a form-encoded search link, or that a query that is too short only shows a toast.
 */
package com.obteren.app

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private fun SearchActivity.submit(query: String) {
        findViewById<EditText>(R.id.search_edit).setText(query)
        findViewById<android.view.View>(R.id.search_submit).performClick()
    }

    @Test
    fun aQuerySearchesTheSiteFormEncoded() {
        val activity = launch<SearchActivity>()
        assertEquals("Search Engine", activity.supportActionBar!!.title)
        activity.submit(" one piece ")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // " one piece " is trimmed to "one piece", and form encoding turns its space into "+".
        assertEquals("beta/search.php?q=one+piece", opened.getStringExtra("link"))
    }

    @Test
    fun anEmptyQueryOrOneOfThreeCharactersOnlyShowsTheToast() {
        // The empty string and "  abc  ", which trims to three characters, are both rejected,
        // since the toast asks for more than 3. Each query gets a fresh activity and a reset toast
        // record.
        for (query in listOf("", "  abc  ")) {
            ShadowToast.reset()
            val activity = launch<SearchActivity>()
            activity.submit(query)
            assertEquals(
                "Please enter more than 3 characters in your search query and then press search",
                ShadowToast.getTextOfLatestToast()
            )
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }
}
