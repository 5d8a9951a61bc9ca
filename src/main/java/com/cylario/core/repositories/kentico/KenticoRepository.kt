/*
 * Fetches news and videos as JSON from the content server. Each public call names a path under the
 * base address, and the shared get reads the whole response body on the IO dispatcher and decodes
 * it into the type the caller expects.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.repositories.settings.SettingsRepository
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Reads the news and the videos from the content server at the address the settings give. */
class KenticoRepository(private val settingsRepository: SettingsRepository) {
    /**
     * Keys the server sends that the entities don't declare are skipped rather than failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getNewsList(): List<NewsEntity> = get("news")

    suspend fun getNews(codename: String): NewsEntity = get("news/$codename")

    suspend fun getVideos(): List<VideoEntity> = get("videos")

    suspend fun getVideo(id: String): VideoEntity = get("videos/$id")

    private suspend inline fun <reified T> get(path: String): T = withContext(Dispatchers.IO) {
        // The base address is read at each call, so a changed setting applies to the next request.
        json.decodeFromString<T>(URL(settingsRepository.contentBaseUrl + path).readText())
    }
}
