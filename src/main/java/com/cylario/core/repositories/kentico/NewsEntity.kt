package com.cylario.core.repositories.kentico

import kotlinx.serialization.Serializable

/**
 * A news of the content server. The list gives a summary; [content] (the article's HTML) and its
 * [modularItems], matched by tag, come with the news loaded by its [codename].
 */
@Serializable
data class NewsEntity(
    val id: String? = null,
    val codename: String = "",
    val title: String? = null,
    val subTitle: String? = null,
    val verticalThumbnail: String? = null,
    val homeThumbnail: String? = null,
    val date: Long = 0,
    val content: String? = null,
    val category: String? = null,
    val categoryId: String? = null,
    val url: String? = null,
    val tag: String? = null,
    val language: String? = null,
    /** The tag of the modular item holding the news's video. */
    val video: String? = null,
    /** The tag of the modular item holding the news's photo gallery. */
    val photoGallery: String? = null,
    val modularItems: List<MediaEntity>? = null,
    val links: Map<String, LinkEntity>? = null,
) : java.io.Serializable {
    fun hasVideo() = !video.isNullOrEmpty()

    fun hasGallery() = !photoGallery.isNullOrEmpty()
}

/** What a link of the article points at, keyed by its data-item-id. */
@Serializable
data class LinkEntity(val type: String? = null, val codeName: String? = null) : java.io.Serializable
