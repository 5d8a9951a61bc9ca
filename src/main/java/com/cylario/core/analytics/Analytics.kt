package com.cylario.core.analytics

import android.util.Log
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.VideoEntity

enum class GallerySource { GALLERY }

/** Tracks what the user opens: each event goes to the log under the tag "Analytics". */
class Analytics {

    fun trackGalleryDetails(source: GallerySource, gallery: MediaEntity) =
        track("gallery_details", "source" to source, "id" to gallery.id)

    fun trackVideoDetails(source: String, video: VideoEntity) =
        track("video_details", "source" to source, "id" to video.id)

    fun trackNextVideo() = track("next_video")

    private fun track(event: String, vararg params: Pair<String, Any?>) {
        Log.i("Analytics", event + params.joinToString("") { (name, value) -> " $name=$value" })
    }
}
