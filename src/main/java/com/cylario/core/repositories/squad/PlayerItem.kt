/*
 * A player of a match event: name and shirt number, both text.
 */
package com.cylario.core.repositories.squad

data class PlayerItem(val name: String, val shirtNumber: String)
