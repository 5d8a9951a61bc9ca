package com.cylario.squad.matchcenter.lineups

/** One lineups row: a home and an away player; the icons are drawable resource ids. */
data class MatchCenterLineupsPlayersUI(
    val hasHomePlayer: Boolean,
    val homePlayerName: String,
    val homePlayerShirt: String,
    val homePlayerIcons: List<Any>,
    val hasAwayPlayer: Boolean,
    val awayPlayerName: String,
    val awayPlayerShirt: String,
    val awayPlayerIcons: List<Any>,
)
