/*
 * Backs the video playlist. setupData turns the videos into cells whose taps report their position
 * through onClicked. loadVideoById fetches the one video of a deep link into videoDetails, and
 * openLogin hands login params out through openWebLiveData. LiveEvent passes a value on only while
 * it is pending, so a view that starts observing again later doesn't replay the last tap or login.
 */
package com.cylario.media.video.playlist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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
    val openWebLiveData = LiveEvent<OpenWebParams>()
    /** The position of the video last tapped. */
    val onClicked = LiveEvent<Int>()

    fun setupData(videos: List<VideoEntity>) {
        // Each cell's position is its index; the third video, for example, reports 2 when tapped.
        cells.value = videos.mapIndexed { position, video -> VideoPlaylistCell(video, position) { onClicked.setValue(it) } }
    }

    fun loadVideoById(deepLinkEntity: DeepLinkEntity) {
        // The deep link's id is the video's id on the content server.
        viewModelScope.launch { videoDetails.value = kenticoRepository.getVideo(deepLinkEntity.id) }
    }

    fun openLogin(params: OpenWebParams) {
        openWebLiveData.setValue(params)
    }
}

/** Hands each value to the observer once, so that a view made again, on the way back, doesn't act on it twice. */
class LiveEvent<T> : MutableLiveData<T>() {
    /**
     * One flag is shared by all observers, so the first observer to receive a value clears it, and
     * with several observers only that one sees the value.
     */
    private var isPending = false

    override fun setValue(value: T) {
        isPending = true
        super.setValue(value)
    }

    /**
     * Each observer is wrapped. When a view observes again, LiveData redelivers the last value,
     * but the flag is already cleared, so the value is dropped.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner) {
        if (isPending) {
            isPending = false
            observer.onChanged(it)
        }
    }
}
