/*
 * Robolectric tests of reading news: where the app starts, opening a news by the launch intent,
 * loading a listed news's body by its codename, texts and HTML in the app language, the back icon,
 * links in the article, and how assigning a news rewrites its embedded object tags. Each test
 * starts the app with loadedApp and reads the current screen through the shared helpers
 * destination, newsFragment and newsPage. The last test assigns a NewsEntity to the page directly
 * and inspects the HTML last loaded into its WebView.
 */
package com.cylario.media.news

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.MediaEntity.MediaType
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.MainActivity
import com.cylario.media.R
import com.cylario.media.destination
import com.cylario.media.html
import com.cylario.media.idleUntilNewsLoaded
import com.cylario.media.loadedApp
import com.cylario.media.newsFragment
import com.cylario.media.news.details.NewsDetailsFragment
import com.cylario.media.news.details.item.NewsItemsFragment
import com.cylario.media.newsPage
import com.cylario.media.text
import com.cylario.stubs.AppHost.Companion.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsReadingTest {
    @Test
    fun theAppStartsOnTheNewsSectionAtTheFirstNews() {
        val activity = loadedApp()
        // With no extra, the first destination is NewsDetailsFragment: a pager of three news,
        // opened at the first.
        assertTrue(activity.destination is NewsDetailsFragment)
        assertEquals(3, (activity.destination.requireView() as ViewPager).adapter!!.count)
        assertEquals("Derby won in the second half", activity.newsPage.text(R.id.title))
    }

    @Test
    fun aLaunchIntentOpensTheNewsItNames() {
        val activity = loadedApp { putExtra(MainActivity.EXTRA_NEWS, "coach_interview") }
        assertEquals("The coach on the season", activity.newsPage.text(R.id.title))
    }

    @Test
    fun aNewsListedWithoutContentIsLoadedByItsCodename() {
        val activity = loadedApp()
        // The item handed to the news fragment has null content, yet the page shows the body, so
        // the details were fetched by the codename.
        assertNull((activity.newsFragment.requireArguments().getSerializable(NewsItemsFragment.EXTRA_ITEM) as NewsEntity).content)
        assertEquals("derby_report", activity.newsPage.details!!.codename)
        assertTrue(activity.newsPage.html().contains("Two goals after the break settled the derby."))
    }

    @Test
    fun aNewsReadsInTheAppLanguage() {
        // The language is stored before launch. The category and the date come out in Italian,
        // while the title and subtitle keep their content text.
        SettingsRepository(RuntimeEnvironment.getApplication()).currentLanguage = "it"
        val page = loadedApp().newsPage
        assertEquals(listOf("Prima squadra", "Derby won in the second half", "Two goals after the break settle it", "05 marzo 2026"),
            listOf(R.id.category, R.id.title, R.id.subTitle, R.id.date).map { page.text(it) })
        val image = page.requireViewById<ImageView>(R.id.newsImage).drawable
        // The news image shows the large placeholder drawable resource.
        assertEquals(R.drawable.placeholder_news_large, shadowOf(image).createdFromResId)
        // The loaded HTML is a full document with a head, and it includes a style rule for the
        // referenced_news class.
        assertTrue(page.html().startsWith("<html><head>"))
        assertTrue(page.html().contains(".referenced_news"))
    }

    @Test
    fun theBackIconPopsTheBackStack() {
        val activity = loadedApp()
        val navController = activity.destination.findNavController()
        // Navigating to newsDetailsFragment again pushes a second copy onto the back stack. The
        // burger icon pops it, which leaves no previous entry.
        navController.navigate(R.id.newsDetailsFragment)
        activity.idleUntilNewsLoaded()
        val second = activity.destination

        activity.newsPage.requireViewById<TextView>(R.id.burgerIcon).performClick()
        idle(25)
        assertNotSame(second, activity.destination)
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun aLinkInTheArticleOpensInACustomTab() {
        val page = loadedApp().newsPage
        val webView = page.requireViewById<WebView>(R.id.content)
        // The WebView's client must claim the link and start a VIEW intent for it. The customtabs
        // session extra marks this as a Custom Tabs launch.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://www.cylario.example/tickets"))

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://www.cylario.example/tickets"), intent.data)
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun setContentRewritesEachObjectByTheTypeOfItsItem() {
        val page = loadedApp().newsPage
        // Every item shares the same title, codename and video id, so only the tag, type and html
        // differ.
        fun item(tag: String, type: MediaType, html: String? = null) =
            MediaEntity(tag = tag, type = type, html = html, title = "Next game", codeName = "next_game", dailyMotionId = "x1")
        // Each name becomes an object tag in the content, in this order. The name unknown has no
        // matching item.
        page.news = NewsEntity(
            codename = "rules",
            content = listOf("sized", "unsized", "cognito", "related", "photos", "clip", "unknown")
                .joinToString("") { "<object data-codename=\"$it\"></object>" },
            modularItems = listOf(
                item("sized", MediaType.HTML, "<iframe height=\"200\"></iframe><script src=\"a.js\"></script>"),
                item("unsized", MediaType.HTML, "<iframe height=\"100%\"></iframe><script src=\"b.js\"></script>"),
                item("cognito", MediaType.HTML, "<p id=\"form\">Form</p>"),
                item("related", MediaType.NEWS), item("photos", MediaType.GALLERY), item("clip", MediaType.VIDEO),
            ),
        )
        // Only the body is checked, so the head's style rules cannot satisfy a contains check.
        val body = page.html().substringAfter("<body>")

        // An iframe with a fixed height of 200 comes out with a height of 220.
        assertTrue(body.contains("height=\"220\""))
        // The fixed-height item's script is dropped. For the percentage height, the script stays
        // and the 100% is removed.
        assertTrue(!body.contains("a.js") && body.contains("b.js") && !body.contains("100%"))
        // The cognito item's HTML replaces its object tag as it is.
        assertTrue(body.contains("<p id=\"form\">Form</p>") && !body.contains("data-codename=\"cognito\""))
        // A news item becomes a block whose id is the codename and whose click calls the news
        // bridge, with the title upper-cased.
        assertTrue(body.contains("id=\"next_game\" onclick=\"news.performClick(this.id);\"") && body.contains("NEXT GAME"))
        assertTrue(body.contains("Read also"))
        // A gallery item calls the gallery bridge with its tag.
        assertTrue(body.contains("gallery.performClick('photos')"))
        // A video item embeds a player page with its video id.
        assertTrue(body.contains("geo.dailymotion.com/player/x1iwqu.html?video=x1"))
        // An object with no matching item is left untouched.
        assertTrue(body.contains("<object data-codename=\"unknown\"></object>"))
    }
}
