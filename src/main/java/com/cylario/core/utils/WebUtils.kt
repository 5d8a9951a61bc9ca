/*
 * Opens a web address in a Custom Tab, started from the context the class is given.
 */
package com.cylario.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class WebUtils(private val context: Context) {
    fun openCustomTab(url: String) {
        val customTab = CustomTabsIntent.Builder().build()
        // The context may be the Application rather than an activity, so the launch needs a new
        // task.
        customTab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTab.launchUrl(context, Uri.parse(url))
    }
}
