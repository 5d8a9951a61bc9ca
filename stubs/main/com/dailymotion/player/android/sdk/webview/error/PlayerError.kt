/* Part of the stand-in for Dailymotion's player SDK (see Dailymotion.kt). */
package com.dailymotion.player.android.sdk.webview.error

class PlayerError(val message: String)
