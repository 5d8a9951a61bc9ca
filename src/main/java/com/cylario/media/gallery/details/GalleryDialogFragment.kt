/*
 * Shows a gallery item's photos in a full-screen dialog whose whole view is a ViewPager.
 * newInstance puts the gallery, serialized whole, and the starting position into the arguments.
 * onCreateView reads both back, fills the pager through PhotosGalleryPagerAdapter and moves it to
 * that position.
 */
package com.cylario.media.gallery.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.media.news.details.item.PhotosGalleryPagerAdapter
import com.galvimex.kotlin.extensions.withArguments

/** A gallery's photos full screen, starting at the given one. */
class GalleryDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, because setStyle only affects a dialog
        // created after it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager(requireContext()).apply {
            val gallery = requireArguments().getSerializable(EXTRA_GALLERY) as MediaEntity
            // Taps on a photo do nothing here. A gallery with null photos gives an empty pager.
            adapter = PhotosGalleryPagerAdapter(gallery.photos) {}
            // Set after the adapter so that pages exist; ViewPager clamps a position past the last
            // page to the last page.
            currentItem = requireArguments().getInt(EXTRA_POSITION)
        }

    companion object {
        const val TAG = "GalleryDialogFragment"
        private const val EXTRA_GALLERY = "EXTRA_GALLERY"
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        fun newInstance(gallery: MediaEntity, position: Int): DialogFragment = GalleryDialogFragment().withArguments {
            putSerializable(EXTRA_GALLERY, gallery)
            putInt(EXTRA_POSITION, position)
        }
    }
}
