package com.cylario.squad.matchcenter.info.cell

/** The officials and the venue of a match. */
data class MatchInfoUI(
    val refereeName: String,
    val linesmen1: String,
    val linesmen2: String,
    val fourthRef: String,
    val goalRef: String,
    val stadiumName: String,
    val attendance: String,
)
