package com.cylario.media.video.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cylario.core.OpenWebParams
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.kentico.KenticoRepository
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.media.video.playlist.cells.VideoPlaylistCell
import com.galvimex.coreui.fragments.BaseRecyclerViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VideoPlaylistViewModel : BaseRecyclerViewModel<VideoPlaylistCell>(), KoinComponent {
    val profileRepository: ProfileRepository by inject()
    private val kenticoRepository: KenticoRepository by inject()

    val videoDetails = MutableLiveData<VideoEntity>()
    val openWebLiveData = MutableLiveData<OpenWebParams>()
    /** The position of the video last tapped. */
    val onClicked = MutableLiveData<Int>()

    fun setupData(videos: List<VideoEntity>) {
        cells.value = videos.mapIndexed { position, video -> VideoPlaylistCell(video, position) { onClicked.value = it } }
    }

    fun loadVideoById(deepLinkEntity: DeepLinkEntity) {
        viewModelScope.launch { videoDetails.value = kenticoRepository.getVideo(deepLinkEntity.id) }
    }

    fun openLogin(params: OpenWebParams) {
        openWebLiveData.value = params
    }
}
