package com.cylario.squad.matchcenter.highlights.cells

import com.cylario.core.repositories.squad.EventItem

/** A substitution row of the highlights. */
data class MatchCenterHighlightsSubUI(val event: EventItem, val isLast: Boolean)
