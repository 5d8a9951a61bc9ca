/*
 * A highlights title row: a string resource id and an isLast flag.
 */
package com.cylario.squad.matchcenter.highlights.cells

import androidx.annotation.StringRes

data class MatchCenterHighlightsTitleUI(@StringRes val title: Int, val isLast: Boolean)
