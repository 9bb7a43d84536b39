/*
 * Checks that the launcher intent resolves to the splash screen, which hides its action bar and,
 * after a 3000 ms delay on the main looper, starts the main screen and finishes.
 */
package com.obteren.app

import android.os.SystemClock
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun launcherShowsTheSplashThenOpensMainAfter3000Ms() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val launched = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertFalse(splash.supportActionBar!!.isShowing)

        // Setting the activity up moves the clock on a little; the delay runs from its creation.
        ShadowLooper.idleMainLooper(launched + 2999 - SystemClock.uptimeMillis(), MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The one further millisecond reaches 3000 ms and runs the delayed start.
        ShadowLooper.idleMainLooper(1, MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
