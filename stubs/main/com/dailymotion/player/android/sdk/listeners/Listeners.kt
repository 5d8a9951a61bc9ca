/* Part of the stand-in for Dailymotion's player SDK (see Dailymotion.kt). */
package com.dailymotion.player.android.sdk.listeners

import androidx.fragment.app.DialogFragment
import com.dailymotion.player.android.sdk.PlayerView

interface PlayerListener {
    fun onFullscreenRequested(playerDialogFragment: DialogFragment)
}

interface VideoListener {
    fun onVideoEnd(view: PlayerView)
}
