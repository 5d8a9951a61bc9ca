package com.cylario.media

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cylario.media.news.details.item.NewsDetailItemView
import com.cylario.stubs.AppHost
import org.robolectric.Shadows.shadowOf

/** Starts the app against the content server and runs it until the news page shows its details. */
fun loadedApp(extras: Intent.() -> Unit = {}): MainActivity =
    AppHost.launch(extras).get().also { it.idleUntilNewsLoaded() }

fun MainActivity.idleUntilNewsLoaded() = AppHost.idle { runCatching { newsPage.details != null }.getOrDefault(false) }

/** The fragment the app's navigation shows now. */
val MainActivity.destination: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** The news item the news section shows now, and its view. */
val MainActivity.newsFragment: Fragment
    get() = destination.childFragmentManager.fragments.single { it.isResumed }

val MainActivity.newsPage: NewsDetailItemView
    get() = newsFragment.requireView() as NewsDetailItemView

fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

fun NewsDetailItemView.html(): String = shadowOf(requireViewById<WebView>(R.id.content)).lastLoadDataWithBaseURL.data

/** Calls the JavaScript bridge [name] of the article as its page's script would. */
fun NewsDetailItemView.callBridge(name: String, argument: String) {
    val bridge = shadowOf(requireViewById<WebView>(R.id.content)).getJavascriptInterface(name)
    bridge.javaClass.getMethod("performClick", String::class.java).apply { isAccessible = true }.invoke(bridge, argument)
}

fun View.tree(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.tree() } ?: emptySequence())

/** The first view of type [T] in this view's tree. */
inline fun <reified T : View> View.find(): T? = tree().filterIsInstance<T>().firstOrNull()
