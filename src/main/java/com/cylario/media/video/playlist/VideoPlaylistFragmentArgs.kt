/*
 * Carries the video playlist into its fragment as one serialized VideoPlaylistArgs under the key
 * "playlist". toBundle writes it, and fromBundle reads it back.
 */
package com.cylario.media.video.playlist

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cylario.core.repositories.kentico.VideoPlaylistArgs

/** The arguments of videoPlaylistFragment, in the form Safe Args generates. */
data class VideoPlaylistFragmentArgs(val playlist: VideoPlaylistArgs) : NavArgs {
    fun toBundle() = Bundle().apply { putSerializable("playlist", playlist) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): VideoPlaylistFragmentArgs {
            // Set so that the classes inside the serialized playlist can be found when the bundle
            // is read.
            bundle.classLoader = VideoPlaylistFragmentArgs::class.java.classLoader
            // A bundle without the key throws IllegalArgumentException.
            require(bundle.containsKey("playlist")) { "Required argument \"playlist\" is missing" }
            return VideoPlaylistFragmentArgs(bundle.getSerializable("playlist") as VideoPlaylistArgs)
        }
    }
}
