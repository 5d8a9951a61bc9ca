/*
 * Names an orientation: PORTRAIT, LANDSCAPE, or UNKNOWN, which is declared first.
 */
package com.cylario.media.video.playlist.util

enum class Orientation { UNKNOWN, PORTRAIT, LANDSCAPE }
