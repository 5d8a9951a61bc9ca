package com.cylario.media.news.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.kentico.KenticoRepository
import com.cylario.core.repositories.kentico.NewsEntity
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The news section's list and the page it shows. The news of a pending deep link is shown first:
 * at its place in the list, or ahead of the list when the list doesn't hold it.
 */
class NewsDetailsViewModel : ViewModel(), KoinComponent {
    private val kenticoRepository: KenticoRepository by inject()
    private val deepLinksRepository: DeepLinksRepository by inject()

    val news = MutableLiveData<List<NewsEntity>>()
    val page = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            val list = kenticoRepository.getNewsList()
            val codename = deepLinksRepository.takeItem(DeepLinkType.NEWS)?.id
            val index = list.indexOfFirst { it.codename == codename }
            news.value = if (codename == null || index >= 0) list else listOf(NewsEntity(codename = codename)) + list
            page.value = maxOf(index, 0)
        }
    }

    fun nextNewsClicked() {
        page.value = (page.value ?: 0) + 1
    }
}
