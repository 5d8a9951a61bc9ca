/*
 * A lineups title: a string resource id and a withDivider flag.
 */
package com.cylario.squad.matchcenter.lineups

import androidx.annotation.StringRes

data class MatchCenterLineupsTitleViewState(@StringRes val titleId: Int, val withDivider: Boolean)
