package com.cylario.core.utils

enum class ImageType(val width: Int, val height: Int) { VERTICAL(720, 960) }

/** The address of [url]'s image resized and cropped to [type] by the content's asset server. */
fun getImageUrl(url: String?, type: ImageType): String? = url?.let { "$it?w=${type.width}&h=${type.height}&fit=crop" }
