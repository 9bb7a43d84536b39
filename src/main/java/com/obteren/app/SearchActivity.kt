/*
 * Takes a search query, form-encodes it and starts MainActivity with a relative search link in the
 * "link" extra. The options menu hides the search and reload items on this screen and shows home,
 * genre and hot. Home and hot open MainActivity with their own query-string links, and genre opens
 * GenreActivity. Each search and each of these menu jumps is followed by a StartAppAd.showAd call.
 */
package com.obteren.app

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.startapp.sdk.adsbase.AutoInterstitialPreferences
import com.startapp.sdk.adsbase.StartAppAd
import java.net.URLEncoder

class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_search)


        StartAppAd.setAutoInterstitialPreferences(
            AutoInterstitialPreferences()
                .setSecondsBetweenAds(60)
        )
        StartAppAd.setAutoInterstitialPreferences(
            AutoInterstitialPreferences()
                .setActivitiesBetweenAds(5)
        )

        supportActionBar?.title = "Search Engine"
        val greet_message: TextView = findViewById(R.id.search_text)
        // The view is typed nullable, so the click handler checks it before reading its text.
        val search_query: EditText? = findViewById(R.id.search_edit)
        val search_submit: Button = findViewById(R.id.search_submit)
        val search_title = intent.getStringExtra("query")
        search_submit.setOnClickListener {
            // Only a query of more than 3 characters, trimmed as it is sent, is searched; a shorter
            // one shows the toast below.
            if (search_query != null && search_query.text.toString().trim().length > 3) {
                // URLEncoder does form encoding, so "one piece" becomes "one+piece".
                val query: String =
                    URLEncoder.encode(search_query.text.toString().trim(), "utf-8")
                // Worked case: "one piece" becomes "beta/search.php?q=one+piece". "abcd" passes
                // the length check, while "abc" or "  ab  " (trimmed to 2) get the toast.
                val slink = "beta/search.php?q=" + query
                var intent = Intent(this, MainActivity::class.java)
                intent.putExtra("link", slink)
                startActivity(intent)
                // The ad is requested after MainActivity has been started, with this activity as
                // its context.
                StartAppAd.showAd(this)

            } else {
                Toast.makeText(
                    this,
                    "Please enter more than 3 characters in your search query and then press search",
                    Toast.LENGTH_LONG
                ).show()

            }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.custom_menu, menu)
        if (menu != null) {

            val search_tab = menu.findItem(R.id.search_bar)
            val reload_tab = menu.findItem(R.id.reload)
            val hot_link = menu.findItem(R.id.hot_bar)
            val home_tab = menu.findItem(R.id.home)
            val genreList = menu.findItem(R.id.genre)

            // The check only guards the assignment, so search ends up hidden either way.
            if (search_tab.isVisible) {
                search_tab.isVisible = false
            }

            genreList.isVisible = true
            home_tab.isVisible = true
            reload_tab.isVisible = false
            hot_link.isVisible = true


        }

        return true
    }

    /**
     * Home and hot differ only in the link extra they pass to MainActivity, and genre passes no
     * extras. Each returns false after starting its activity. Any other item, such as reload, goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("link", "?click=home")
                this.startActivity(intent)
                StartAppAd.showAd(this)
                return false
            }
            R.id.genre -> {
                val intent = Intent(this, GenreActivity::class.java)
                this.startActivity(intent)
                StartAppAd.showAd(this)
                return false
            }
            R.id.hot_bar -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("link", "?click=hotlink")
                this.startActivity(intent)
                StartAppAd.showAd(this)
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
