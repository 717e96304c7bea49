package com.bitmovin.player.access

/**
 * A description of the current position of the player's playhead, consisting of a source and a timestamp within that source.
 * @property sourceId The identifier for the content source
 * @property position The timestamp position of the playhead
 */
data class PlayheadPosition(
    val sourceId: String,
    val position: Double,
)
