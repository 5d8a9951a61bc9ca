package com.galvimex.coreui.utils

import android.content.Context
import android.content.Intent
import com.cylario.core.repositories.kentico.NewsEntity

object ShareUtils {
    /** Offers the news's title and address to other apps through the system's share sheet. */
    fun shareNews(context: Context, news: NewsEntity?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, news?.title)
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(news?.title, news?.url).joinToString("\n"))
        context.startActivity(Intent.createChooser(send, null))
    }
}
