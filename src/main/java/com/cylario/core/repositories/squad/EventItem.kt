package com.cylario.core.repositories.squad

/** A match event at a minute; for a substitution, [player] comes on and [playerOut] goes off. */
data class EventItem(val time: String, val player: PlayerItem?, val playerOut: PlayerItem?)
