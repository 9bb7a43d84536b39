/*
 * Presents a screen of genre buttons and turns each tap into a request for MainActivity to show
 * one genre page of the site. Every button's listener passes a fixed relative path to go2activity.
 * go2activity puts that path in the link extra of an Intent for MainActivity, which appends it to
 * the site's base address. The options menu hides home and reload and shows hot. Hot and menulist
 * taps go through go2activity as well, while search opens SearchActivity.
 */
package com.obteren.app

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class GenreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genre)

        // Each lookup must match a Button id in activity_genre. The results are used directly as
        // Buttons, so an id that is absent from the layout makes the matching setOnClickListener
        // call below fail at runtime. Keep id spellings such as shounen_Ai exactly as the layout
        // declares them.
        val four_koma = findViewById<Button>(R.id.four_koma)
        val action = findViewById<Button>(R.id.action)
        val adventure = findViewById<Button>(R.id.adventure)
        val comedy = findViewById<Button>(R.id.comedy)
        val doujinshi = findViewById<Button>(R.id.doujinshi)
        val drama = findViewById<Button>(R.id.drama)
        val ecchi = findViewById<Button>(R.id.ecchi)
        val fantasy = findViewById<Button>(R.id.fantasy)
        val genderbender = findViewById<Button>(R.id.genderbender)
        val harem = findViewById<Button>(R.id.harem)
        val historical = findViewById<Button>(R.id.historical)
        val horror = findViewById<Button>(R.id.horror)
        val josei = findViewById<Button>(R.id.josei)
        val martial_arts = findViewById<Button>(R.id.martialarts)
        val mature = findViewById<Button>(R.id.mature)
        val mecha = findViewById<Button>(R.id.mecha)
        val music = findViewById<Button>(R.id.music)
        val mystery = findViewById<Button>(R.id.mystery)
        val one_shot = findViewById<Button>(R.id.oneshot)
        val psychological = findViewById<Button>(R.id.psychological)
        val romance = findViewById<Button>(R.id.romance)
        val school_life = findViewById<Button>(R.id.schoollife)
        val scifi = findViewById<Button>(R.id.scifi)
        val seinen = findViewById<Button>(R.id.seinen)
        val shoujo = findViewById<Button>(R.id.shoujo)
        val shoujo_ai = findViewById<Button>(R.id.shoujo_ai)
        val shounen = findViewById<Button>(R.id.shounen)
        val shounen_ai = findViewById<Button>(R.id.shounen_Ai)
        val slice_of_life = findViewById<Button>(R.id.slice_of_life)
        val sports = findViewById<Button>(R.id.sports)
        val supernatural = findViewById<Button>(R.id.supernatural)
        val tragedy = findViewById<Button>(R.id.tragedy)
        val vampire = findViewById<Button>(R.id.vampire)
        val webtoons = findViewById<Button>(R.id.webtoons)
        val yaoi = findViewById<Button>(R.id.yaoi)
        val yuri = findViewById<Button>(R.id.yuri)



        // Paths are relative to the site root and have no leading slash, because MainActivity puts
        // the slash in front itself. Tapping action, for example, loads the base address followed
        // by genre/action.html. Several paths use hyphens where the ids do not, such as
        // martialarts against martial-arts, so a new genre's path cannot be built from its id.
        four_koma.setOnClickListener { go2activity("genre/4-koma.html") }
        action.setOnClickListener { go2activity("genre/action.html") }
        adventure.setOnClickListener { go2activity("genre/adventure.html") }
        comedy.setOnClickListener { go2activity("genre/comedy.html") }
        doujinshi.setOnClickListener { go2activity("genre/doujinshi.html") }
        drama.setOnClickListener { go2activity("genre/drama.html") }
        ecchi.setOnClickListener { go2activity("genre/ecchi.html") }
        fantasy.setOnClickListener { go2activity("genre/fantasy.html") }
        genderbender.setOnClickListener { go2activity("genre/gender-bender.html") }
        harem.setOnClickListener { go2activity("genre/harem.html") }
        historical.setOnClickListener { go2activity("genre/historical.html") }
        horror.setOnClickListener { go2activity("genre/horror.html") }
        josei.setOnClickListener { go2activity("genre/josei.html") }
        martial_arts.setOnClickListener { go2activity("genre/martial-arts.html") }
        mature.setOnClickListener { go2activity("genre/mature.html") }
        mecha.setOnClickListener { go2activity("genre/mecha.html") }
        music.setOnClickListener { go2activity("genre/music.html") }
        mystery.setOnClickListener { go2activity("genre/mystery.html") }
        one_shot.setOnClickListener { go2activity("genre/one-shot.html") }
        psychological.setOnClickListener { go2activity("genre/psychological.html") }
        romance.setOnClickListener { go2activity("genre/romance.html") }
        school_life.setOnClickListener { go2activity("genre/school-life.html") }
        scifi.setOnClickListener { go2activity("genre/sci-fi.html") }
        seinen.setOnClickListener { go2activity("genre/seinen.html") }
        shoujo.setOnClickListener { go2activity("genre/shoujo.html") }
        shoujo_ai.setOnClickListener { go2activity("genre/shoujo-ai.html") }
        shounen.setOnClickListener { go2activity("genre/shounen.html") }
        shounen_ai.setOnClickListener { go2activity("genre/shounen-ai.html") }
        slice_of_life.setOnClickListener { go2activity("genre/slice-of-life.html") }
        sports.setOnClickListener { go2activity("genre/sports.html") }
        supernatural.setOnClickListener { go2activity("genre/supernatural.html") }
        tragedy.setOnClickListener { go2activity("genre/tragedy.html") }
        vampire.setOnClickListener { go2activity("genre/vampire.html") }
        webtoons.setOnClickListener { go2activity("genre/webtoons.html") }
        yaoi.setOnClickListener { go2activity("genre/yaoi.html") }
        yuri.setOnClickListener { go2activity("genre/yuri.html") }

    }

    /**
     * Starts MainActivity with the given relative path under the extra key link. The key must
     * match the one MainActivity reads in onCreate, or MainActivity falls back to the home page.
     */
    private fun go2activity(link:String){
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("link", link)
        startActivity(intent)
    }

    /**
     * Inflates the shared custom_menu resource, then adjusts it for this screen: home and reload
     * are hidden and hot is forced visible. Every other item keeps the visibility the resource
     * gives it. Returning true lets the menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.custom_menu, menu)
        if (menu != null) {
            val home_tab = menu.findItem(R.id.home)
            val reload_tab = menu.findItem(R.id.reload)
            val hot_link = menu.findItem(R.id.hot_bar)
            reload_tab.setVisible(false)
            home_tab.setVisible(false)

            hot_link.setVisible(true)

        }
        return true


    }

    /**
     * Each handled item starts another screen and returns false without reaching super. Any other
     * id, system ones included, falls through to the default handling at the end.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.hot_bar -> {
                // Passes a query string instead of a page path, so MainActivity requests the site
                // root with click=hot appended after the slash.
                go2activity("?click=hot")
                return false
            }
            R.id.menulist -> {
                // The single # makes MainActivity load the site root followed by an empty
                // fragment.
                go2activity("#")
                return false
            }

            // Search needs no link, so SearchActivity is started with a plain Intent.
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


}
