package com.cylario.media

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.kentico.KenticoRepository
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.media.video.playlist.VideoPlaylistFragmentArgs
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hosts the app's sections. The news section opens first; the launch intent may name a news to
 * show there, or open the video section: all the videos, or one video by its id.
 */
class MainActivity : AppCompatActivity(), KoinComponent {
    private val drawerMenuRepository: DrawerMenuRepository by inject()
    private val deepLinksRepository: DeepLinksRepository by inject()
    private val kenticoRepository: KenticoRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getStringExtra(EXTRA_NEWS)?.let { deepLinksRepository.setItem(DeepLinkEntity(it, DeepLinkType.NEWS)) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navController = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

        drawerMenuRepository.openedMenuItem.observe(this) {
            // A new news section, which opens the news of the pending deep link.
            if (it == MenuId.NEWS) {
                navController.navigate(R.id.newsDetailsFragment, null, navOptions {
                    popUpTo(R.id.newsDetailsFragment) { inclusive = true }
                })
            }
        }

        intent.getStringExtra(EXTRA_VIDEO)?.let {
            navController.openVideos(VideoPlaylistArgs(null, 0, DeepLinkEntity(it, DeepLinkType.VIDEO), SOURCE_DEEP_LINK))
        }
        if (intent.getBooleanExtra(EXTRA_VIDEOS, false)) {
            lifecycleScope.launch { navController.openVideos(VideoPlaylistArgs(kenticoRepository.getVideos(), 0, null, SOURCE_VIDEOS)) }
        }
    }

    private fun NavController.openVideos(playlist: VideoPlaylistArgs) =
        navigate(R.id.videoPlaylistFragment, VideoPlaylistFragmentArgs(playlist).toBundle())

    companion object {
        /** The codename of a news to open. */
        const val EXTRA_NEWS = "news"

        /** The id of a video to play. */
        const val EXTRA_VIDEO = "video"

        /** True to open the video section with all the videos. */
        const val EXTRA_VIDEOS = "videos"

        const val SOURCE_VIDEOS = "videos"
        const val SOURCE_DEEP_LINK = "deep_link"
    }
}
