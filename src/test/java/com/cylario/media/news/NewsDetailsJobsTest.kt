/*
 * Robolectric tests that open a named news item through the launch intent and then drive the
 * details page. They cover galleries opened from the pager, from an image or from the article's
 * script bridge, related and next news navigation, sharing, and the video player's fullscreen.
 * Each test starts the app with openNews, acts on views or bridges, and calls idle before checking
 * the outcome. Gallery openings are checked both through the dialog's pager and through the
 * Analytics log lines that ShadowLog keeps, so the order of the taps fixes the order of the
 * tracked events.
 */
package com.cylario.media.news

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.cylario.media.MainActivity
import com.cylario.media.R
import com.cylario.media.callBridge
import com.cylario.media.gallery.details.GalleryDialogFragment
import com.cylario.media.idleUntilNewsLoaded
import com.cylario.media.loadedApp
import com.cylario.media.newsFragment
import com.cylario.media.newsPage
import com.cylario.media.text
import com.cylario.media.video.playlist.view.MilanVideoView
import com.cylario.stubs.AppHost.Companion.idle
import com.dailymotion.player.android.sdk.PlayerView
import me.relex.circleindicator.CircleIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NewsDetailsJobsTest {
    /**
     * The codename goes into EXTRA_NEWS so the app opens at that news. loadedApp returns only
     * after the page has its details.
     */
    private fun openNews(codename: String) = loadedApp { putExtra(MainActivity.EXTRA_NEWS, codename) }

    /** The gallery dialog opened from the current news: its photo count and first page. */
    private fun MainActivity.openedGallery(): Pair<Int, Int> {
        // Idles first so that the dialog opened by the preceding tap or bridge call is in place
        // before it is looked up by its tag in the news fragment's child manager.
        idle(25)
        val pager = newsFragment.childFragmentManager.findFragmentByTag(GalleryDialogFragment.TAG)!!.requireView() as ViewPager
        // Returns the photo count paired with the page shown: 3 to 2 means three photos, opened on
        // the third.
        return pager.adapter!!.count to pager.currentItem
    }

    /**
     * Keeps only messages under the Analytics tag that start with gallery_details, in the order
     * they were logged.
     */
    private fun trackedGalleries() = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("gallery_details") }

    /**
     * Looked up again on each access, so it always gives the player of the page shown now.
     */
    private val MainActivity.player get() = newsPage.requireViewById<MilanVideoView>(R.id.playerView)

    @Test
    fun aGalleryShowsItsPhotosWithTheirCountAndOpensAtTheTappedPage() {
        val activity = openNews("training_gallery")
        val pager = activity.newsPage.requireViewById<ViewPager>(R.id.galleryPager)
        // This news has three photos, and the indicator draws one child per photo.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, activity.newsPage.requireViewById<CircleIndicator>(R.id.circleIndicator).childCount)
        // The page label is one-based: item 0 reads 1/3, and setting item 2 makes it read 3/3.
        assertEquals("1/3", activity.newsPage.text(R.id.pages))
        pager.currentItem = 2
        assertEquals("3/3", activity.newsPage.text(R.id.pages))

        // The dialog opens at page 2, the page the pager was on, and exactly one event is tracked.
        pager.getChildAt(0).performClick()
        assertEquals(3 to 2, activity.openedGallery())
        assertEquals(listOf("gallery_details source=GALLERY id=g1"), trackedGalleries())
    }

    @Test
    fun aPlainImageOpensAOnePhotoGalleryAndAnInlineGalleryOpensThroughItsBridge() {
        val activity = openNews("derby_report")
        // A plain news image opens a gallery of just that photo, at page 0.
        activity.newsPage.requireViewById<ImageView>(R.id.newsImage).performClick()
        assertEquals(1 to 0, activity.openedGallery())

        // The gallery bridge takes a gallery codename. The tracked events keep their order: the
        // image's event first, then the bridged gallery's.
        activity.newsPage.callBridge("gallery", "derby_photos")
        assertEquals(2 to 0, activity.openedGallery())
        assertEquals(listOf("gallery_details source=GALLERY id=n1", "gallery_details source=GALLERY id=g2"), trackedGalleries())
    }

    @Test
    fun aRelatedNewsBlockOpensThatNews() {
        val activity = openNews("derby_report")
        // The news bridge takes another news codename. The test then idles and waits for the new
        // details before it reads the title.
        activity.newsPage.callBridge("news", "training_gallery")
        idle(25)
        activity.idleUntilNewsLoaded()
        assertEquals("Back to training", activity.newsPage.text(R.id.title))
    }

    @Test
    fun shareOffersTheTitleAndAddressToOtherApps() {
        val activity = openNews("derby_report")
        // Share starts a chooser that wraps an ACTION_SEND intent. Its text is the title, a
        // newline, and the news address.
        activity.newsPage.requireViewById<View>(R.id.share).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload exists only on newer API levels, so the untyped
        // one is used with its deprecation warning suppressed.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Derby won in the second half\nhttps://www.cylario.example/news/derby_report", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theNextNewsCardShowsTheFollowingNewsAndATapPausesAndMovesOn() {
        // This news has a video and a next-news card. The card is shown and holds a single text
        // view with the next title.
        val activity = openNews("coach_interview")
        val card = activity.newsPage.requireViewById<ViewGroup>(R.id.nextNews)
        assertTrue(card.isShown)
        assertEquals("Back to training", card.children.filterIsInstance<android.widget.TextView>().single().text.toString())
        // The player view wraps exactly one PlayerView, and that PlayerView is already playing
        // once the page is loaded.
        val player = activity.player.children.filterIsInstance<PlayerView>().single()
        assertTrue(player.isPlaying)

        // The tap pauses playback at once, before any idling. It then moves to the next news,
        // where no next card is shown.
        card.performClick()
        assertFalse(player.isPlaying)
        idle(25)
        activity.idleUntilNewsLoaded()
        assertEquals("Back to training", activity.newsPage.text(R.id.title))
        assertFalse(activity.newsPage.requireViewById<View>(R.id.nextNews).isShown)
    }

    @Test
    fun aNewsVideoPlaysOnResumeAndLeavesFullscreenWhenItEnds() {
        val activity = openNews("coach_interview")
        assertTrue(activity.player.isShown)
        val player = activity.player.children.filterIsInstance<PlayerView>().single()
        assertEquals("x9coach", player.videoId)

        // Fullscreen is set directly on the player. Ending the video brings it out of fullscreen
        // after idling.
        activity.player.setFullScreen(true)
        idle(25)
        assertTrue(activity.player.isFullScreen)
        player.endVideo()
        idle(25)
        assertFalse(activity.player.isFullScreen)
    }
}
