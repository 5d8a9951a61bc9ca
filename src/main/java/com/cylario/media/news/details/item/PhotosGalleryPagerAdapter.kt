/*
 * Feeds a ViewPager with one ImageView per photo. Each view is built when the pager asks for its
 * page and removed when the pager drops it, and the view itself serves as the page's key object. A
 * null photo list counts as empty.
 */
package com.cylario.media.news.details.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.core.utils.ImageType
import com.cylario.core.utils.getImageUrl
import com.cylario.media.R
import com.galvimex.coreui.utils.loadCropImg

/** One page a photo; a tap on any of them calls [onClick]. */
class PhotosGalleryPagerAdapter(
    private val photos: List<PhotoEntity>?,
    private val onClick: () -> Unit
) : PagerAdapter() {

    override fun getCount() = photos?.size ?: 0

    /**
     * instantiateItem returns the ImageView it adds, so a page matches its key only when the view
     * is that same object.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    /**
     * The image address is the photo's vertical thumbnail, sized to 720 by 960 and cropped.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(container.context).apply {
        contentDescription = photos?.get(position)?.title
        loadCropImg(getImageUrl(photos?.get(position)?.verticalThumbnail, ImageType.VERTICAL), R.drawable.placeholder_news_large)
        setOnClickListener { onClick() }
        container.addView(this)
    }

    /**
     * Removes the view that instantiateItem added for this page; otherwise dropped pages would
     * stay in the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
