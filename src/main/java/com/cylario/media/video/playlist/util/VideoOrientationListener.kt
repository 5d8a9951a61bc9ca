package com.cylario.media.video.playlist.util

import android.content.Context
import android.view.OrientationEventListener

class VideoOrientationListener(
    context: Context,
    private val orientationListener: (orientation: Orientation) -> Unit
) : OrientationEventListener(context) {

    var currentOrientation: Orientation = Orientation.UNKNOWN
        set(value) {
            // UNKNOWN is never stored and equal values are dropped, so the listener fires only
            // when the orientation actually changes between PORTRAIT and LANDSCAPE.
            if (value != Orientation.UNKNOWN && field != value) {
                field = value
                orientationListener(value)
            }
        }

    override fun onOrientationChanged(orientation: Int) {
        // The angle can't be determined, for example when the device lies flat.
        if (orientation == ORIENTATION_UNKNOWN) return

        // Near 0/360 degrees is portrait; strictly within THRESHOLD of 90 or 270 is landscape
        currentOrientation = when (orientation) {
            // With THRESHOLD 15: below 15 or above 345 is portrait; 76..104 or 256..284 is
            // landscape; anything else, such as 60, is ignored.
            !in (THRESHOLD..(360 - THRESHOLD)) -> Orientation.PORTRAIT
            in ((90 - THRESHOLD + 1) until (90 + THRESHOLD)),
            in ((270 - THRESHOLD + 1) until (270 + THRESHOLD)) -> Orientation.LANDSCAPE
            else -> Orientation.UNKNOWN
        }
    }

    companion object {
        const val THRESHOLD = 15
    }
}
