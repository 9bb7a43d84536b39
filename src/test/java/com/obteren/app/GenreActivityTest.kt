/*
 * Launches the genre screen and clicks every button in the list that holds the yuri button,
 * checking that each one opens the main screen with a link built from that button's label.
 */
package com.obteren.app

import android.view.ViewGroup
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenreActivityTest {
    @Test
    fun eachLabelledButtonOpensItsGenrePage() {
        val activity = launch<GenreActivity>()
        val list = activity.findViewById<Button>(R.id.yuri).parent as ViewGroup
        assertEquals(36, list.childCount)
        for (i in 0 until list.childCount) {
            val button = list.getChildAt(i) as Button
            button.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, opened.component!!.className)
            // A label such as "Slice of Life" becomes "slice-of-life", so the expected link is
            // genre/slice-of-life.html.
            val page = button.text.toString().lowercase().replace(' ', '-')
            assertEquals("genre/$page.html", opened.getStringExtra("link"))
        }
    }
}
