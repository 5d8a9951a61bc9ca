/*
 * Shows one news item in a fragment, taking the item and an optional next item from its arguments.
 * onViewCreated hands both to the details view. It uses the item's content if present, and
 * otherwise asks NewsItemsViewModel to load details, which arrive through the newsDetails
 * observer. Video playback starts only while the fragment is resumed, from onViewCreated, the
 * observer or onResume. Tapping next pauses playback and tells the parent fragment's
 * NewsDetailsViewModel.
 */
package com.cylario.media.news.details.item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.media.R
import com.cylario.media.databinding.NewsDetailsItemBinding
import com.cylario.media.news.details.NewsDetailsViewModel
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.kotlin.extensions.withArguments

class NewsItemsFragment : BaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: NewsDetailsItemBinding? = null; private val binding get() = requireNotNull(_binding)

    private lateinit var viewModel: NewsItemsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The factory ignores modelClass and always builds a NewsItemsViewModel with no arguments,
        // scoped to this fragment.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsItemsViewModel() as T
        }).get(NewsItemsViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.news_details_item

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = NewsDetailsItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let { binding ->
            requireNotNull(arguments).let { extras ->
                val extra: NewsEntity = extras.getSerializable(EXTRA_ITEM) as NewsEntity
                // The trailing lambda runs when next is chosen.
                binding.newsDetails.setup(
                        viewLifecycleOwner.lifecycle,
                        childFragmentManager,
                        viewModel.settingsRepository,
                        extra,
                        extras.getSerializable(EXTRA_NEXT) as NewsEntity?
                ) {
                    binding.newsDetails.pausePlayer()
                    // Throws if this fragment has no parent fragment; the parent owns the news
                    // sequence.
                    ViewModelProviders.of(requireParentFragment()).get(NewsDetailsViewModel::class.java).nextNewsClicked()
                }

                extra.content.let {
                    // Non-empty content skips the fetch. If the fragment is not yet resumed,
                    // onResume starts the video instead.
                    if (!it.isNullOrEmpty()) {
                        if (isResumed)
                            binding.newsDetails.playVideoIfExist()
                    } else
                        viewModel.loadNewsDetails(extra.codename)
                }

                // Observing with viewLifecycleOwner stops updates once the view is destroyed,
                // before the binding is cleared.
                viewModel.newsDetails.nonNullObserve(viewLifecycleOwner) {
                    binding.newsDetails.details = it
                    if (isResumed)
                        binding.newsDetails.playVideoIfExist()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.newsDetails.playVideoIfExist()
    }

    override fun onPause() {
        super.onPause()
        setupNavigationBarColors(true)
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is no longer referenced.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_ITEM = "EXTRA_ITEM"
        const val EXTRA_NEXT = "EXTRA_NEXT"

        /**
         * next may be null, so onViewCreated reads it back with a nullable cast.
         */
        fun newInstance(item: NewsEntity, next: NewsEntity?) = NewsItemsFragment().withArguments {
            putSerializable(EXTRA_ITEM, item)
            putSerializable(EXTRA_NEXT, next)
        }
    }

}
