package com.cylario.core.repositories.config

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Config(val newsCategories: List<NewsCategory>)

/** A news category: its key in the content ([api]) and its name in each app language. */
@Serializable
data class NewsCategory(val api: String, val localizedString: Map<String, String>? = null)

/** The app's configuration, read once from the config.json that ships in its assets. */
class ConfigProvider(private val context: Context) {
    val config: Config by lazy {
        Json.decodeFromString(context.assets.open("config.json").bufferedReader().use { it.readText() })
    }
}
