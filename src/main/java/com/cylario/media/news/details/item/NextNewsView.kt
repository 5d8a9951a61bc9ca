/*
 * Builds the next-news card in code as a row: a fixed-size image beside a title that takes the
 * remaining width. setNews fills both from a news, loading its vertical thumbnail cropped to
 * ImageType.VERTICAL, with a placeholder.
 */
package com.cylario.media.news.details.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.utils.ImageType
import com.cylario.core.utils.getImageUrl
import com.cylario.media.R
import com.galvimex.coreui.utils.loadCropImg
import com.galvimex.kotlin.extensions.dpToPx

/** The card of the news that follows: its image and its title. */
class NextNewsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val image = ImageView(context)
    private val title = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // 96 by 72 dp, converted for the screen's density; at density 2 that is 192 by 144 pixels.
        addView(image, context.dpToPx(96f).toInt(), context.dpToPx(72f).toInt())
        // Zero width with weight 1 lets the title fill whatever width the image leaves.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * A null news clears the title and hands a null address to the image loader.
     */
    fun setNews(news: NewsEntity?) {
        title.text = news?.title
        image.loadCropImg(getImageUrl(news?.verticalThumbnail, ImageType.VERTICAL), R.drawable.placeholder_news_large)
    }
}
