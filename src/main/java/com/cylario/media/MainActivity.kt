package com.cylario.media

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Hosts the app's sections; the news section opens first, or the news the launch intent names. */
class MainActivity : AppCompatActivity(), KoinComponent {
    private val drawerMenuRepository: DrawerMenuRepository by inject()
    private val deepLinksRepository: DeepLinksRepository by inject()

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
    }

    companion object {
        /** The codename of a news to open. */
        const val EXTRA_NEWS = "news"
    }
}
