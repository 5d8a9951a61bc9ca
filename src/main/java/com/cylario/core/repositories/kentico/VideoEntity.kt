package com.cylario.core.repositories.kentico

import kotlinx.serialization.Serializable

/** A video of the content server, played by its Dailymotion id; a premium one needs a signed-in user. */
@Serializable
data class VideoEntity(
    val id: String? = null,
    val title: String? = null,
    val verticalThumbnail: String? = null,
    val dailyMotionId: String? = null,
    val isPremium: Boolean = false,
) : java.io.Serializable
