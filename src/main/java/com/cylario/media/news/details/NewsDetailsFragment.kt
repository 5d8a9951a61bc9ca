/*
 * Shows the news section as a ViewPager with one NewsItemsFragment per news. Each page also gets
 * the news after it, for its next-news card. The adapter is rebuilt whenever the view model's list
 * changes, and a second observer moves the pager to the view model's page.
 */
package com.cylario.media.news.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.cylario.media.R
import com.cylario.media.news.details.item.NewsItemsFragment
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve

/** The news section: pages through the news, one NewsItemsFragment each. */
class NewsDetailsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.news_details_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProviders.of(this).get(NewsDetailsViewModel::class.java)
        // The layout's root must be the ViewPager itself, or this cast throws.
        val pager = view as ViewPager
        viewModel.news.nonNullObserve(viewLifecycleOwner) { news ->
            @Suppress("DEPRECATION")
            pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = news.size

                // getOrNull gives null after the last news, so the last page has no next news.
                override fun getItem(position: Int) = NewsItemsFragment.newInstance(news[position], news.getOrNull(position + 1))
            }
        }
        // Registered after the news observer; when both values are already loaded, they arrive in
        // that order, so the page is set on a filled adapter.
        viewModel.page.nonNullObserve(viewLifecycleOwner) { pager.currentItem = it }
    }
}
