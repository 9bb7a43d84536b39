package com.obteren.app

import android.app.Activity
import android.webkit.WebView
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as Android does, with Robolectric as its host: the manifest's launcher activity,
 * then the screen it opens once the splash is over. Run by `mvn -q test -Dtest=Start`; the normal
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(screen(intent.component!!.className), intent).setup().get()
        ShadowLooper.idleMainLooper(3000, MILLISECONDS)
        intent = shadowOf(splash).nextStartedActivity
        val reached = Robolectric.buildActivity(screen(intent.component!!.className), intent).setup().get()
        println("Screen: ${reached.javaClass.simpleName}")
        println("Loaded: ${shadowOf(reached.findViewById<WebView>(R.id.webview)).lastLoadedUrl}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun screen(name: String) = Class.forName(name) as Class<Activity>
}
