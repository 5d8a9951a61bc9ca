package com.cylario.media

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cylario.media.news.details.item.NewsDetailItemView

/** The fragment the app's navigation shows now. */
val MainActivity.destination: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** The news page the news section shows now. */
val MainActivity.newsPage: NewsDetailItemView
    get() = destination.childFragmentManager.fragments.single { it.isResumed }.requireView() as NewsDetailItemView
