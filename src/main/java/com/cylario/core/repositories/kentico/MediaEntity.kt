/*
 * Models the items of a news's content as kotlinx.serialization classes that are also
 * java.io.Serializable, so a decoded item can go whole into a Bundle, as the gallery dialog's
 * arguments do. Every property has a default, so a JSON object missing any key still decodes.
 */
package com.cylario.core.repositories.kentico

import kotlinx.serialization.Serializable

/** An item of a news's content: an HTML embed, a related news, a photo gallery or a video. */
@Serializable
data class MediaEntity(
    val id: String? = null,
    val type: MediaType? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val verticalThumbnail: String? = null,
    val homeThumbnail: String? = null,
    val date: Long = 0,
    val content: String? = null,
    val category: String? = null,
    val url: String? = null,
    val tag: String? = null,
    val photos: List<PhotoEntity>? = null,
    val html: String? = null,
    val dailyMotionId: String? = null,
    val isPremium: Boolean = false,
    val isLive: Boolean = false,
    val codeName: String? = null,
    val language: String? = null,
) : java.io.Serializable {
    /**
     * Decoded by exact constant name; with the repository's Json settings, a type name not listed
     * here makes the decode fail.
     */
    enum class MediaType { HTML, NEWS, GALLERY, VIDEO }
}

/**
 * One photo of a gallery item; the pagers show its vertical thumbnail.
 */
@Serializable
data class PhotoEntity(
    val id: String? = null,
    val verticalThumbnail: String? = null,
    val homeThumbnail: String? = null,
    val title: String? = null,
    val url: String? = null,
    val language: String? = null,
) : java.io.Serializable
