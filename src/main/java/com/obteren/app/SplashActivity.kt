/*
 * Shows the splash layout with no action bar and turns off the StartAppAd splash. After
 * splash_delay (3000 ms) it opens MainActivity and finishes, so back does not return here.
 */
package com.obteren.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.startapp.sdk.adsbase.StartAppAd

class SplashActivity : AppCompatActivity() {
    private val splash_delay: Long = 3000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        StartAppAd.disableSplash()

        supportActionBar?.hide()

        Handler().postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()

        }, splash_delay)
    }
}
