package com.cylario.core.repositories.deepLinks

import java.io.Serializable

enum class DeepLinkType { NEWS, VIDEO }

/** A link into the app: the codename of a news or the id of a video. */
data class DeepLinkEntity(val id: String, val type: DeepLinkType) : Serializable

/** Holds the deep link waiting to be opened until the section of its type takes it. */
class DeepLinksRepository {
    @Volatile
    private var item: DeepLinkEntity? = null

    fun setItem(item: DeepLinkEntity) {
        this.item = item
    }

    fun takeItem(type: DeepLinkType): DeepLinkEntity? = item?.takeIf { it.type == type }?.also { item = null }
}
