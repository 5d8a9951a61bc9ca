package com.cylario.core.repositories.kentico

import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import java.io.Serializable

/**
 * What the video playlist plays: [videos] from [position], or else the one video that
 * [deepLinkEntity] names; [source] tells the analytics where it was opened from.
 */
data class VideoPlaylistArgs(
    val videos: List<VideoEntity>?,
    val position: Int,
    val deepLinkEntity: DeepLinkEntity?,
    val source: String,
) : Serializable
