package com.cylario.media

import android.app.Application
import com.cylario.core.analytics.Analytics
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.kentico.KenticoRepository
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.WebUtils
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // A host that starts the app more than once in a process, as Robolectric does for each
        // test, gets the graph of the newest start.
        stopKoin()
        startKoin {
            modules(module {
                single { SettingsRepository(this@App) }
                single { ConfigProvider(this@App) }
                single { KenticoRepository(get()) }
                single { Analytics() }
                single { WebUtils(this@App) }
                single { DrawerMenuRepository() }
                single { DeepLinksRepository() }
                single { ProfileRepository() }
            })
        }
    }
}
