/*
 * Robolectric tests of the video playlist screen: playback moving through the list, a deep-linked
 * single video, fullscreen driven by accelerometer tilt and by configuration change, the premium
 * dialog with its login and register paths, snapping of the list, and the orientation listener's
 * angle bands. The app controller is kept in app, and getters such as screen, player, video and
 * list look the views up again on every access. open launches the app and idles until the
 * PlayerView has a video id. tap scrolls an item into view before clicking it. Tracked analytics
 * are read back from the log.
 */
package com.cylario.media.video

import android.content.Intent
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.LoginParams
import com.cylario.core.repositories.profile.models.LoginSource
import com.cylario.media.MainActivity
import com.cylario.media.R
import com.cylario.media.destination
import com.cylario.media.find
import com.cylario.media.video.playlist.VideoPlaylistFragment
import com.cylario.media.video.playlist.util.Orientation
import com.cylario.media.video.playlist.util.VideoOrientationListener
import com.cylario.media.video.playlist.view.MilanVideoView
import com.cylario.profile.single.SingleLoginFragment
import com.cylario.profile.single.SingleLoginFragmentArgs
import com.cylario.stubs.AppHost
import com.cylario.stubs.AppHost.Companion.idle
import com.dailymotion.player.android.sdk.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class VideoPlaylistTest {
    /**
     * Set by open. Every getter below reads through it, so none of them can be used before a test
     * calls open.
     */
    private lateinit var app: ActivityController<MainActivity>
    private val screen get() = app.get().destination.requireView()
    /**
     * The first MilanVideoView anywhere in the destination's view tree, wherever the player
     * currently sits.
     */
    private val player get() = screen.find<MilanVideoView>()!!
    private val video get() = player.find<PlayerView>()!!
    private val list get() = screen.requireViewById<RecyclerView>(R.id.contentRecyclerView)

    private fun open(extras: Intent.() -> Unit) {
        app = AppHost.launch(extras)
        // runCatching turns the failing lookups, while the screen or player is not there yet, into
        // false, so idle keeps waiting.
        idle { runCatching { video.videoId != null }.getOrDefault(false) }
    }

    /**
     * The player counts as playing in an item when its parent is that item's playerContainer.
     */
    private fun playingIn(position: Int) =
        player.parent === list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.playerContainer)

    private fun tap(position: Int) {
        list.scrollToPosition(position)
        // An item off screen has no view holder, so the test waits after scrolling until one is
        // bound, then clicks it.
        idle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(25)
    }

    private fun tracked() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    /**
     * The shadow of the app's SensorManager, through which sensors are added and events are sent
     * to listeners.
     */
    private val sensors get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))

    /** Turns the device so that gravity pulls along x and y, as its accelerometer reports it. */
    private fun tilt(x: Float, y: Float) {
        // The z value is 0, so the tilt lies within the screen's plane. In the tests below, -9.8
        // on x reads as landscape and 9.8 on y reads as portrait.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(x, y, 0f)).build())
        idle(25)
    }

    @Test
    fun aPlaylistPlaysInItsItemsTracksEachStartAndGoesOnToTheNextWhenOneEnds() {
        // EXTRA_VIDEOS opens the playlist. The first video plays in item 0 and its start is
        // tracked.
        open { putExtra(MainActivity.EXTRA_VIDEOS, true) }
        assertEquals("x9derby", video.videoId)
        assertTrue(playingIn(0))

        // Ending a video tracks next_video and then the next video's start, and the player moves
        // to item 1.
        video.endVideo()
        idle { video.videoId == "x9press" }
        assertTrue(playingIn(1))
        assertEquals(listOf("video_details source=videos id=v1", "next_video", "video_details source=videos id=v2"), tracked())
    }

    @Test
    fun aDeepLinkedVideoPlaysAloneAndNothingFollowsIt() {
        // EXTRA_VIDEO names one video, so the list has a single item and the start is tracked with
        // the deep_link source.
        open { putExtra(MainActivity.EXTRA_VIDEO, "v2") }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("x9press", video.videoId)

        // When the video ends, next_video is still tracked, but the same video stays loaded.
        video.endVideo()
        idle(25)
        assertEquals("x9press", video.videoId)
        assertEquals(listOf("video_details source=deep_link id=v2", "next_video"), tracked())
    }

    @Test
    fun fullscreenFollowsRotationAndTheNextVideoWaitsForPortrait() {
        // The accelerometer must exist before launch for the later tilts to reach the screen.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        open { putExtra(MainActivity.EXTRA_VIDEOS, true) }
        val root = screen.requireViewById<View>(R.id.fragmentRoot)
        // fragmentRoot follows the player: it is GONE in portrait and VISIBLE in fullscreen.
        assertEquals(View.GONE, root.visibility)

        tilt(-9.8f, 0f)
        assertTrue(player.isFullScreen)
        assertEquals(View.VISIBLE, root.visibility)
        tilt(0f, 9.8f)
        assertFalse(player.isFullScreen)
        assertEquals(View.GONE, root.visibility)

        // A video ending in landscape leaves fullscreen, but the next video is held back. Only the
        // change to a portrait configuration lets it load in item 1.
        tilt(-9.8f, 0f)
        video.endVideo()
        idle(25)
        assertFalse(player.isFullScreen)
        assertEquals("x9derby", video.videoId)
        // Copies the current configuration and changes only its orientation.
        app.configurationChange(Configuration(app.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        idle { video.videoId == "x9press" }
        assertTrue(playingIn(1))
    }

    @Test
    fun aPremiumVideoAsksASignedOutUserToLogIn() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        open { putExtra(MainActivity.EXTRA_VIDEOS, true) }
        // These references are taken before leaving the playlist, to compare with the ones after
        // coming back.
        val (playlist, oldPlayer, oldVideo) = Triple(app.get().destination as VideoPlaylistFragment, player, video)
        // Tapping item 2 as a signed-out user shows the premium dialog. Its login button opens
        // SingleLoginFragment with login params for exclusive editorial content, not a
        // registration.
        tap(2)
        ShadowDialog.getLatestDialog().requireViewById<Button>(R.id.login).performClick()
        idle { app.get().destination is SingleLoginFragment }

        assertEquals(LoginParams("app_and_pc_v3", LoginSource.EXCLUSIVE_EDITORIAL_CONTENT, false),
            SingleLoginFragmentArgs.fromBundle(app.get().destination.requireArguments()).loginParams)
        // The playlist's view is gone: its player is released and nothing keeps watching for it.
        assertFalse(oldVideo.isPlaying)
        assertFalse(playlist.viewModel.videoDetails.hasObservers())

        // Going back recreates the playlist without showing a new premium dialog. A tilt puts the
        // new player into fullscreen, while the old player stays as it was.
        val premiumDialog = ShadowDialog.getLatestDialog()
        app.get().onBackPressedDispatcher.onBackPressed()
        idle(25)
        assertTrue(app.get().destination is VideoPlaylistFragment)
        assertSame(premiumDialog, ShadowDialog.getLatestDialog())
        tilt(-9.8f, 0f)
        assertTrue(player.isFullScreen)
        assertFalse(oldPlayer.isFullScreen)
    }

    @Test
    fun thePremiumDialogClosesAndOpensAgainToRegister() {
        open { putExtra(MainActivity.EXTRA_VIDEOS, true) }
        tap(2)
        val dialog = ShadowDialog.getLatestDialog()
        // Close dismisses the dialog. A free item still plays afterwards, and tapping the premium
        // item again shows a dialog whose register button opens login as a registration.
        dialog.requireViewById<Button>(R.id.close).performClick()
        assertFalse(dialog.isShowing)

        tap(1)
        assertEquals("x9press", video.videoId)
        tap(2)
        ShadowDialog.getLatestDialog().requireViewById<Button>(R.id.register).performClick()
        idle { app.get().destination is SingleLoginFragment }
        assertTrue(SingleLoginFragmentArgs.fromBundle(app.get().destination.requireArguments()).loginParams.isRegistration)
    }

    @Test
    fun theListSnapsAnItemToTheTopAndThePlayerMovesThere() {
        open { putExtra(MainActivity.EXTRA_VIDEOS, true) }
        // Scrolling two thirds of the first item's height makes the list snap item 1 to the top
        // and move the player into it.
        list.smoothScrollBy(0, list.getChildAt(0).height * 2 / 3)
        idle { video.videoId == "x9press" }
        assertEquals(0, list.findViewHolderForAdapterPosition(1)!!.itemView.top)
        assertTrue(playingIn(1))
    }

    @Test
    fun orientationIsReadWithinFifteenDegreesOfEachAxis() {
        val seen = mutableListOf<Orientation>()
        val listener = VideoOrientationListener(RuntimeEnvironment.getApplication()) { seen += it }
        // Angles near 0 or 360 read as PORTRAIT and angles near 90 or 270 as LANDSCAPE. So 14
        // gives PORTRAIT, 76 LANDSCAPE, 346 PORTRAIT and 256 LANDSCAPE. -1, 60 and 300 add
        // nothing, and repeats such as 104 and 284 are not reported again.
        listOf(-1, 14, 15, 60, 76, 104, 105, 300, 346, 256, 284, 255).forEach { listener.onOrientationChanged(it) }
        assertEquals(listOf(Orientation.PORTRAIT, Orientation.LANDSCAPE, Orientation.PORTRAIT, Orientation.LANDSCAPE), seen)
    }
}
