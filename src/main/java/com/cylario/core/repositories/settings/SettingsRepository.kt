package com.cylario.core.repositories.settings

import android.content.Context
import java.util.Locale

/** The user's settings: the app language and the address of the content server. */
class SettingsRepository(context: Context) {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** A language code such as "en"; the device's language until one is chosen. */
    var currentLanguage: String
        get() = preferences.getString(LANGUAGE, null) ?: Locale.getDefault().language
        set(value) = preferences.edit().putString(LANGUAGE, value).apply()

    var contentBaseUrl: String
        get() = preferences.getString(CONTENT_BASE_URL, null) ?: DEFAULT_CONTENT_BASE_URL
        set(value) = preferences.edit().putString(CONTENT_BASE_URL, value).apply()

    companion object {
        private const val LANGUAGE = "language"
        private const val CONTENT_BASE_URL = "content_base_url"
        const val DEFAULT_CONTENT_BASE_URL = "http://localhost:8099/"
    }
}
