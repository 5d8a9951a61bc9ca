/*
 * The host's part of the start command (see README): starts the content server on stubs/content,
 * points the app's setting at it, runs the launcher activity under Robolectric and prints what the
 * screen shows. The tests start the app through it too.
 */
package com.cylario.stubs

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.MainActivity
import java.io.File
import java.time.Duration
import org.jsoup.Jsoup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Run by `mvn test -Dtest=AppHost`; -Dnews=<codename>, -Dvideo=<id> or -Dopen=videos pick what opens. */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        val app = launch {
            System.getProperty("news")?.let { putExtra(MainActivity.EXTRA_NEWS, it) }
            System.getProperty("video")?.let { putExtra(MainActivity.EXTRA_VIDEO, it) }
            putExtra(MainActivity.EXTRA_VIDEOS, System.getProperty("open") == "videos")
        }
        idle(100)
        printScreen(app.get().window.decorView)
    }

    companion object {
        private val server by lazy { ContentServer(File("stubs/content")) }
        private var activity: MainActivity? = null

        /** Starts the launcher activity with the intent that [extras] fills, against the content server. */
        fun launch(extras: Intent.() -> Unit = {}): ActivityController<MainActivity> {
            val context = RuntimeEnvironment.getApplication()
            SettingsRepository(context).contentBaseUrl = server.url
            return Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).apply(extras))
                .setup().also { activity = it.get() }
        }

        /**
         * Runs the main thread's work and draws frames until [done], for [rounds] of 20 ms at most.
         * Robolectric draws no frame by itself, so each round starts one the way a screen would.
         */
        fun idle(rounds: Int = 250, done: () -> Boolean = { false }) {
            repeat(rounds) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                activity?.window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
                if (done()) return
                Thread.sleep(20)
            }
        }

        /** Prints the texts and the web pages shown, leaving out the views that lie off the screen. */
        private fun printScreen(view: View) {
            if (!view.isShown) return
            when (view) {
                is WebView -> shadowOf(view).lastLoadDataWithBaseURL?.let { println(Jsoup.parse(it.data).text()) }
                is TextView -> view.text.takeIf { it.isNotBlank() }?.let(::println)
                is ViewGroup -> if (view.getGlobalVisibleRect(Rect())) (0 until view.childCount).forEach { printScreen(view.getChildAt(it)) }
            }
        }
    }
}
