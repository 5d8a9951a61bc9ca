/*
 * A stand-in for Dailymotion's player SDK, which no registry serves: only the members the app
 * calls. It plays nothing. It sets a player up at once, shows and dismisses the fullscreen dialog
 * through the app's listener, and ends a video when a run calls PlayerView.endVideo().
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError

object Dailymotion {
    interface PlayerSetupListener {
        fun onPlayerSetupSuccess(playerView: PlayerView)
        fun onPlayerSetupFailed(playerError: PlayerError)
    }

    fun createPlayer(
        context: Context,
        playerId: String,
        videoId: String,
        playerListener: PlayerListener,
        videoListener: VideoListener,
        playerSetupListener: PlayerSetupListener,
    ) {
        playerSetupListener.onPlayerSetupSuccess(PlayerView(context, videoId, playerListener, videoListener))
    }
}

/** A black player that holds the id of the video it would play. */
class PlayerView(
    context: Context,
    videoId: String,
    private val playerListener: PlayerListener,
    private val videoListener: VideoListener,
) : FrameLayout(context) {
    var videoId: String? = videoId
        private set
    var isPlaying = true
        private set
    private var fullscreenDialog: DialogFragment? = null

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun loadContent(videoId: String) {
        this.videoId = videoId
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen && fullscreenDialog == null) {
            fullscreenDialog = FullscreenDialog().also { playerListener.onFullscreenRequested(it) }
        } else if (!fullscreen) {
            fullscreenDialog?.dismiss()
            fullscreenDialog = null
        }
    }

    fun notifyFullscreenChanged() {}

    fun destroy() {
        videoId = null
        isPlaying = false
    }

    /** Ends the video as if it had played to its end. */
    fun endVideo() {
        isPlaying = false
        videoListener.onVideoEnd(this)
    }

    class FullscreenDialog : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { setBackgroundColor(Color.BLACK) }
    }
}
