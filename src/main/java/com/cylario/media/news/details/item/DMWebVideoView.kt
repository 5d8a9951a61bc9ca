package com.cylario.media.news.details.item

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The article's web view, which also plays the Dailymotion videos embedded in it. */
class DMWebVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
