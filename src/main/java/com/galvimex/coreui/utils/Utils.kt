package com.galvimex.coreui.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.cylario.core.repositories.kentico.PhotoEntity

/**
 * An inline gallery of an article: its cover and photo count; a tap calls the "gallery"
 * JavaScript bridge with the gallery's [tag].
 */
fun getHtmlForGallery2(verticalThumbnail: String?, photos: List<PhotoEntity>?, tag: String): String =
    "<div class=\"embeded_gallery\" onclick=\"gallery.performClick('$tag');\">" +
        "<img src=\"${verticalThumbnail.orEmpty()}\"/><p class=\"gallery_count\">${photos.orEmpty().size}</p></div>"

fun Context.readHtmlFromAssets(fileName: String): String = assets.open(fileName).bufferedReader().use { it.readText() }

/** Loads [url] cropped to the view, showing [placeholder] until it loads and where it can't. */
fun ImageView.loadCropImg(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).centerCrop().placeholder(placeholder).into(this)
}
