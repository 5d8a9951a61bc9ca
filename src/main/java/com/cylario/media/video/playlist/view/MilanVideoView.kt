/*
 * Embeds a Dailymotion player that is created asynchronously, showing a centered spinner until the
 * player is ready and then filling the layout with it. setup must run before playVideo, because
 * the fullscreen request shows a dialog through the stored fragment manager. Fullscreen state is
 * not kept by the player: it is read from the fragment manager, which reports when the fragment
 * tagged as the fullscreen dialog gets or loses its view. The current video id and the
 * initializing flag let late setup results be told apart from the latest request, and
 * destroyPlayer resets both when the player is torn down.
 */
package com.cylario.media.video.playlist.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.galvimex.kotlin.extensions.dpToPx

class MilanVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Assigned only in setup, so a fullscreen request before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager

    /**
     * Changed only by the fragment callbacks, never directly by setFullScreen.
     */
    var isFullScreen = false
        private set

    private val loaderView =
        ContentLoadingProgressBar(
            ContextThemeWrapper(
                context,
                R.style.Base_Widget_AppCompat_ProgressBar
            )
        )

    private var playerView: PlayerView? = null
    /**
     * Set while a createPlayer call is pending, so a repeated request for the same id does not
     * start a second player.
     */
    private var isPlayerViewInitializing = false
    private var currentVideoId: String? = null
    private var onVideoFinished: () -> Unit = {}
    private var onFullscreenChanged: (isFullScreen: Boolean) -> Unit = {}
    private var fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    init {
        addView(loaderView, LayoutParams(context.dpToPx(76f).toInt(), context.dpToPx(76f).toInt(), Gravity.CENTER))
    }

    fun setup(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        onVideoFinished: () -> Unit = {},
        onFullscreenChanged: (isFullScreen: Boolean) -> Unit = {}
    ) {
        this.fragmentManager = fragmentManager
        lifecycle.addObserver(this)
        this.onVideoFinished = onVideoFinished
        this.onFullscreenChanged = onFullscreenChanged
        // The true flag also reports fragments of child fragment managers, not only those added
        // directly to this manager.
        fragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    // This matches the tag passed to show() in onFullscreenRequested.
                    if (f.tag == FULLSCREEN_DIALOG_TAG) {
                        isFullScreen = true
                        onFullscreenChanged(true)
                    }
                }

                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f.tag == FULLSCREEN_DIALOG_TAG) {
                        isFullScreen = false
                        onFullscreenChanged(false)
                    }
                }
            }.also { fragmentLifecycleCallbacks = it },
            true
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The screen's view is gone: the player is released, and the fragment manager, which
        // outlives that view, lets go of this one.
        destroyPlayer()
        fragmentLifecycleCallbacks?.let { fragmentManager.unregisterFragmentLifecycleCallbacks(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        playerView?.notifyFullscreenChanged()
    }

    /**
     * This only asks the player, and nothing happens when no player exists yet; isFullScreen
     * changes later, once the dialog's view is created or destroyed.
     */
    fun setFullScreen(fullscreen: Boolean) {
        playerView?.setFullscreen(fullscreen)
    }

    /**
     * A null or empty id tears the player down, and an existing player just loads the new content.
     * Otherwise a player is created, and a second create starts only when the id differs from the
     * pending one.
     */
    fun playVideo(dailymotionVideoId: String?) {
        if (dailymotionVideoId.isNullOrEmpty()) {
            destroyPlayer()
            return
        }
        val playerView = playerView

        if (playerView == null) {
            if (!isPlayerViewInitializing || dailymotionVideoId != currentVideoId) {
                loaderView.isVisible = true
                isPlayerViewInitializing = true
                currentVideoId = dailymotionVideoId
                Dailymotion.createPlayer(
                    context, PLAYER_ID,
                    dailymotionVideoId,
                    playerListener = object : PlayerListener {
                        override fun onFullscreenRequested(playerDialogFragment: DialogFragment) {
                            playerDialogFragment.show(fragmentManager, FULLSCREEN_DIALOG_TAG)
                        }

                    },
                    videoListener = object : VideoListener {
                        override fun onVideoEnd(view: PlayerView) {
                            onVideoFinished()
                        }
                    },
                    playerSetupListener = object : Dailymotion.PlayerSetupListener {
                        override fun onPlayerSetupSuccess(playerView: PlayerView) {
                            // A result counts only if its id is still the latest request. With
                            // playVideo("a"), then "b", then "a", both "a" players can succeed, so
                            // the earlier view is destroyed before the later one takes its place.
                            if (currentVideoId == dailymotionVideoId) {
                                // This also clears currentVideoId and the flag, so both are set
                                // again below.
                                destroyPlayer()
                                loaderView.isVisible = false
                                this@MilanVideoView.playerView = playerView
                                isPlayerViewInitializing = false
                                currentVideoId = dailymotionVideoId
                                addView(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            } else {
                                playerView.destroy()
                            }
                        }

                        override fun onPlayerSetupFailed(playerError: PlayerError) {
                            // A failure for a stale id is ignored; for the latest id, the reset
                            // hides the spinner and lets the next playVideo retry.
                            if (currentVideoId == dailymotionVideoId) {
                                destroyPlayer()
                            }
                        }
                    },
                )
            }
        } else {
            // The spinner is not shown here, because the player is already on screen.
            playerView.loadContent(dailymotionVideoId)
        }
    }

    fun pause() {
        playerView?.pause()
    }

    /**
     * This can be called twice with no harm and returns the view to its empty state, so the next
     * playVideo creates a new player.
     */
    private fun destroyPlayer() {
        loaderView.isVisible = false
        playerView?.apply {
            destroy()
            this@MilanVideoView.removeView(this)
        }
        playerView = null
        isPlayerViewInitializing = false
        currentVideoId = null
    }

    companion object {
        const val PLAYER_ID = "x1iwqu"
        private const val FULLSCREEN_DIALOG_TAG = "dmPlayerFullscreenFragment"
    }
}
