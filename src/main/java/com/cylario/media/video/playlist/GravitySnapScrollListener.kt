/*
 * Sets the snap helper's isEnabled flag from RecyclerView scroll-state changes, true only while
 * the list is idle.
 */
package com.cylario.media.video.playlist

import androidx.recyclerview.widget.RecyclerView

import com.cylario.media.video.playlist.util.MilanGravitySnapHelper

class GravitySnapScrollListener(private val gravitySnapHelper: MilanGravitySnapHelper) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging or settling sets it false; returning to idle sets it true again.
        gravitySnapHelper.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
    }
}
