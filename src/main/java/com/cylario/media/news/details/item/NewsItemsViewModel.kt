/*
 * Loads one news in full by its codename for a news page. The fetch runs in the view model's
 * scope, so it stops when the view model is cleared, and the result is set into newsDetails on the
 * main thread.
 */
package com.cylario.media.news.details.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylario.core.repositories.kentico.KenticoRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.settings.SettingsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsItemsViewModel : ViewModel(), KoinComponent {
    val settingsRepository: SettingsRepository by inject()
    private val kenticoRepository: KenticoRepository by inject()

    val newsDetails = MutableLiveData<NewsEntity>()

    /**
     * Each call starts a fetch of its own. Calls aren't merged, so the last fetch to finish sets
     * the value.
     */
    fun loadNewsDetails(codename: String) {
        viewModelScope.launch { newsDetails.value = kenticoRepository.getNews(codename) }
    }
}
