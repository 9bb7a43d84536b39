/*
 * Checks which options-menu items each screen shows and what each item starts. Items are fired
 * through the action bar's menu, and the result is read from the next intent started on the
 * activity's shadow. On the main screen, reload must load the WebView's current page again.
 */
package com.obteren.app

import android.app.Activity
import android.view.Menu
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionsMenuTest {
    /** The options menu as the action bar holds it. */
    private fun Activity.menu(): Menu = findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu

    private fun Menu.assertShown(shown: List<Int>, hidden: List<Int>) {
        shown.forEach { assertEquals(true, findItem(it).isVisible) }
        hidden.forEach { assertEquals(false, findItem(it).isVisible) }
    }

    /**
     * Performs the item and then expects exactly this screen and link extra; when link is left
     * null, the started intent must carry no link extra.
     */
    private fun Activity.assertOpens(item: Int, screen: Class<*>, link: String? = null) {
        menu().performIdentifierAction(item, 0)
        val opened = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, opened.component!!.className)
        assertEquals(link, opened.getStringExtra("link"))
    }

    @Test
    fun mainShowsReloadGenreSearchAndHot() {
        val main = launch<MainActivity>()
        main.menu().assertShown(listOf(R.id.reload, R.id.genre, R.id.search_bar, R.id.hot_bar), listOf(R.id.home))
        main.assertOpens(R.id.genre, GenreActivity::class.java)
        main.assertOpens(R.id.search_bar, SearchActivity::class.java)
        main.assertOpens(R.id.hot_bar, MainActivity::class.java, "?click=hot")

        val web = main.findViewById<WebView>(R.id.webview)
        // Pushing an entry makes it the WebView's current address, so reload is expected to load
        // that same page.
        shadowOf(web).pushEntryToHistory("https://comic-site.example/genre/drama.html")
        main.menu().performIdentifierAction(R.id.reload, 0)
        assertEquals("https://comic-site.example/genre/drama.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun genreShowsHotAndOpensMenuList() {
        val genre = launch<GenreActivity>()
        genre.menu().assertShown(listOf(R.id.hot_bar), listOf(R.id.reload, R.id.home))
        genre.assertOpens(R.id.hot_bar, MainActivity::class.java, "?click=hot")
        // menulist is in neither list checked above, yet performing it still starts the main
        // screen with the link "#".
        genre.assertOpens(R.id.menulist, MainActivity::class.java, "#")
        genre.assertOpens(R.id.search_bar, SearchActivity::class.java)
    }

    @Test
    fun searchShowsHomeGenreAndHotLink() {
        val search = launch<SearchActivity>()
        search.menu().assertShown(listOf(R.id.home, R.id.genre, R.id.hot_bar), listOf(R.id.search_bar, R.id.reload))
        search.assertOpens(R.id.home, MainActivity::class.java, "?click=home")
        search.assertOpens(R.id.genre, GenreActivity::class.java)
        // On the search screen, hot sends "?click=hotlink", unlike the "?click=hot" that the main
        // and genre screens send.
        search.assertOpens(R.id.hot_bar, MainActivity::class.java, "?click=hotlink")
    }
}
