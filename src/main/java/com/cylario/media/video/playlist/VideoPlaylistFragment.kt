/*
 * Shows a vertical list of videos and moves one shared player view into whichever row is snapped
 * to, clicked, or next after a video ends. The list comes from the playlist arguments, as a list
 * plus a start position, or from a deep-link entity that the view model loads; that result
 * replaces the list with one item. The snap listener, the click observer, the finish callback and
 * the configuration listener all route through movePlayer. movePlayer relies on the player's tag
 * holding the row it currently sits in. Full screen follows device orientation, and a video that
 * ends in full screen leaves it before the next row starts.
 */
package com.cylario.media.video.playlist

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.LoginParams
import com.cylario.core.OpenWebParams
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.core.repositories.profile.models.LoginSource
import com.cylario.media.R
import com.cylario.media.databinding.CommonFragmentRecyclerFrameHeaderBinding
import com.cylario.media.video.playlist.cells.VideoPlaylistCell
import com.cylario.media.video.playlist.util.MilanGravitySnapHelper
import com.cylario.media.video.playlist.util.Orientation
import com.cylario.media.video.playlist.util.VideoOrientationListener
import com.cylario.media.video.playlist.view.MilanVideoView
import com.cylario.profile.single.SingleLoginFragmentArgs
import com.galvimex.coreui.databinding.HomePremiumContentDialogBinding
import com.galvimex.coreui.databinding.IncludeToolbarBackBinding
import com.galvimex.coreui.fragments.BaseTypedRecyclerFragment
import com.galvimex.coreui.utils.extensions.addStatusBarTopPadding
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.kotlin.extensions.getColorInt

class VideoPlaylistFragment : BaseTypedRecyclerFragment<VideoPlaylistCell>() {

    override val layoutId: Int
        get() = R.layout.common_fragment_recycler_frame_header

    override val viewModel: VideoPlaylistViewModel
        get() = super.viewModel as VideoPlaylistViewModel

    /**
     * The factory ignores modelClass and always builds a VideoPlaylistViewModel, scoped to this
     * fragment's ViewModelStore, so the same instance is returned while that store lives.
     */
    override fun createViewModel(): VideoPlaylistViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoPlaylistViewModel() as T
        }
        return ViewModelProviders.of(this, factory).get(VideoPlaylistViewModel::class.java)
    }

    /**
     * Parsed again on every access; requireNotNull throws if the fragment was created without
     * arguments.
     */
    private val args: VideoPlaylistFragmentArgs
        get() = VideoPlaylistFragmentArgs.fromBundle(requireNotNull(arguments))

    private val playlist: VideoPlaylistArgs
        get() = args.playlist

    private val layoutManager: RecyclerView.LayoutManager?
        get() = contentView.contentRecyclerView.layoutManager

    /**
     * Set only by the deep-link observer; movePlayer falls back to it when the playlist carries no
     * video list.
     */
    private var videoDetails: VideoEntity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addStatusBarTopPadding()

        val frameRecyclerHeaderBinding = CommonFragmentRecyclerFrameHeaderBinding.bind(view)

        IncludeToolbarBackBinding.inflate(
                layoutInflater,
                frameRecyclerHeaderBinding.headerContainer,
                true
        ).apply {
            toolbar.setBackgroundResource(R.color.app_black)
            burgerIcon.setOnClickListener { findNavController().navigateUp() }

            // Let the list start under the toolbar, overlapped by the player's top margin
            OneShotPreDrawListener.add(toolbar) {
                // For example, a 56px toolbar and a 16px player top margin give 40px of top
                // padding.
                val topPadding = toolbar.height - view.resources.getDimensionPixelSize(R.dimen.video_playlist_player_top_margin)
                contentView.setPadding(contentView.paddingLeft, topPadding, contentView.paddingRight, contentView.paddingBottom)
            }
        }

        with(frameRecyclerHeaderBinding.fragmentRoot) {
            // Hidden until the player reports full screen through onFullscreenChanged, which
            // toggles it back.
            visibility = View.GONE
            setBackgroundColor(view.context.getColorInt(R.color.app_black))
        }

        // Shared by the finish callback and the configuration listener: set when a finished video
        // forces full screen off, and cleared once the next row is started.
        var wasFullScreen = false
        val playerView = createPlayerView(
            context = view.context,
            onVideoFinished = { videoView ->
                analytics.trackNextVideo()
                if (videoView.isFullScreen) {
                    // The next video is started once the configuration change has been applied
                    wasFullScreen = true
                    videoView.setFullScreen(false)
                } else {
                    // The tag is the row the player sits in; if it is unset, -1 makes the next
                    // index 0.
                    val index = videoView.tag as? Int ?: -1
                    movePlayer(videoView, index + 1)
                }
            },
            onFullscreenChanged = { isFullScreen ->
                frameRecyclerHeaderBinding.fragmentRoot.visibility = if (isFullScreen) View.VISIBLE else View.GONE
            }
        )
        setupRecycler(playerView)

        // Playlist videos take precedence; the deep-link load runs only when no list was passed.
        if (playlist.videos != null) {
            viewModel.setupData(playlist.videos!!)
            // Scrolling first, then waiting for a pre-draw, gives the target row a view holder
            // before movePlayer looks it up.
            layoutManager?.scrollToPosition(playlist.position)
            OneShotPreDrawListener.add(contentView.contentRecyclerView) {
                movePlayer(playerView, playlist.position)
            }
        } else if (playlist.deepLinkEntity != null) {
            viewModel.loadVideoById(playlist.deepLinkEntity!!)
        }

        // Runs for each non-null result; it resets the list to that single video and puts the
        // player in row 0.
        viewModel.videoDetails.nonNullObserve(viewLifecycleOwner) {
            videoDetails = it
            viewModel.setupData(listOf(it))
            layoutManager?.scrollToPosition(0)
            OneShotPreDrawListener.add(contentView.contentRecyclerView) {
                movePlayer(playerView, 0)
            }
        }

        viewModel.openWebLiveData.observe(viewLifecycleOwner) {
            // The login state is prefixed with "app_and_pc_" before being handed to the login
            // screen.
            findNavController().safeNavigate(
                    R.id.action_videoPlaylistFragment_to_loginWebFragment,
                    SingleLoginFragmentArgs(LoginParams(
                            "app_and_pc_${it.state}",
                            it.loginSource,
                            it.isRegistration,
                    )).toBundle()
            )
        }

        viewModel.onClicked.observe(viewLifecycleOwner) {
            movePlayer(playerView, it)
        }

        // Landscape turns full screen on and any other reported orientation turns it off; the
        // listener is disabled when the view is destroyed, so it doesn't outlive the player.
        VideoOrientationListener(view.context) {
            playerView.setFullScreen(it == Orientation.LANDSCAPE)
        }.run {
            enable()
            with(viewLifecycleOwner.lifecycle) {
                addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        disable()
                    }
                })
            }
        }

        val activity = requireActivity()
        val onConfigurationChanged = Consumer<Configuration> {
            // Acts only after a finish in full screen; other configuration changes leave the
            // player where it is.
            if (wasFullScreen) {
                wasFullScreen = false
                // Waits for the layout that follows the configuration change, so the next row's
                // view holder can be found.
                OneShotPreDrawListener.add(contentView.contentRecyclerView) {
                    val index = playerView.tag as? Int ?: -1
                    movePlayer(playerView, index + 1)
                }
            }
        }
        activity.addOnConfigurationChangedListener(onConfigurationChanged)
        // The activity outlives this view: its listener goes with the view, so that a view made
        // again doesn't leave this one's player behind.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.removeOnConfigurationChangedListener(onConfigurationChanged)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        setupNavigationBarColors(false)
    }

    private fun setupRecycler(playerView: MilanVideoView) {
        contentView.setBackgroundResource(R.color.app_black)
        // Pull-to-refresh is switched off; the list is fixed once set up.
        contentView.contentRefreshLayout?.isEnabled = false
        contentView.contentRecyclerView.run {
            // The snap helper reports the row settled on and the player follows it; it learns
            // scroll state only through the listener added below.
            val snapHelper = MilanGravitySnapHelper(
                this,
                object : MilanGravitySnapHelper.SnapListener {
                    override fun onSnap(position: Int) {
                        movePlayer(playerView, position)
                    }
                }
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    snapHelper.onScrollStateChanged(newState)
                }
            })
        }
    }

    /**
     * The finish lambda closes over the player itself, so onVideoFinished can read its tag and
     * full-screen state; the player is bound to the view lifecycle, not the fragment's.
     */
    private fun createPlayerView(
        context: Context,
        onVideoFinished: (MilanVideoView) -> Unit,
        onFullscreenChanged: (Boolean) -> Unit
    ): MilanVideoView {
        val playerView = MilanVideoView(context)
        playerView.setup(
            viewLifecycleOwner.lifecycle,
            childFragmentManager,
            { onVideoFinished(playerView) },
            onFullscreenChanged
        )
        playerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return playerView
    }

    private fun movePlayer(playerView: MilanVideoView, position: Int) {
        // Out-of-range positions are ignored. With 5 rows, after the last video index + 1 = 5
        // fails this check, so playback stops at the end of the list.
        if (position < 0 || position > adapter.itemCount - 1) return
        // With a playlist, the row index picks the video; otherwise the single deep-linked entity
        // is used for any valid position.
        val video = if (playlist.videos != null) {
            playlist.videos?.getOrNull(position)
        } else {
            videoDetails
        }
        video?.let {
            // The work waits for the next pre-draw; the invalidate at the end of this block asks
            // for a draw so the listener runs.
            OneShotPreDrawListener.add(contentView.contentRecyclerView) {
                contentView.contentRecyclerView.findViewHolderForAdapterPosition(position)?.let {
                    if (position > 0) {
                        // If the row above is laid out, scrolling by its height moves the list one
                        // row smoothly; otherwise the list jumps straight to the position.
                        contentView.contentRecyclerView.findViewHolderForAdapterPosition(position - 1)?.let { previousHolder ->
                            contentView.contentRecyclerView.smoothScrollBy(0, previousHolder.itemView.height)
                        } ?: run {
                            layoutManager?.scrollToPosition(position)
                        }
                    } else {
                        layoutManager?.scrollToPosition(position)
                    }

                    // A row without a player container ends this pass and leaves the player where
                    // it is.
                    val containerView = it.itemView.findViewById<ViewGroup>(R.id.playerContainer) ?: return@add

                    // Re-snapping to the row already playing does nothing, so the video isn't
                    // restarted.
                    if (playerView.tag != position) {
                        (playerView.parent as? ViewGroup)?.removeView(playerView)
                        // The tag moves before the premium check, so a blocked video still counts
                        // as current and the next finish or retry advances from it.
                        playerView.tag = position
                        // A premium video with no signed-in account leaves the player detached and
                        // shows the dialog instead of playing.
                        if (video.isPremium && viewModel.profileRepository.account.value == null) {
                            showPremiumContentPopUp(playerView.context, video.id ?: "")
                            return@add
                        }
                        containerView.addView(playerView)
                        playerView.playVideo(video.dailyMotionId)
                        analytics.trackVideoDetails(args.playlist.source, video)
                    }
                }
            }
            contentView.contentRecyclerView.invalidate()
        }
    }

    /**
     * Login and register differ only in the third OpenWebParams argument; each asks the view model
     * to open login and then closes the dialog.
     */
    private fun showPremiumContentPopUp(context: Context, id: String) {
        val dialog = Dialog(context)
        val binding = HomePremiumContentDialogBinding.inflate(layoutInflater, null, false)
        binding.login.setOnClickListener {
            viewModel.openLogin(OpenWebParams(id, LoginSource.EXCLUSIVE_EDITORIAL_CONTENT, false))
            dialog.dismiss()
        }
        binding.register.setOnClickListener {
            viewModel.openLogin(OpenWebParams(id, LoginSource.EXCLUSIVE_EDITORIAL_CONTENT, true))
            dialog.dismiss()
        }
        binding.close.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
