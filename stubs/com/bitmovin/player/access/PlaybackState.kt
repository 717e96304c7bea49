// Stand-in for an internal of the player SDK (not in the tree): the playback state of a player.
package com.bitmovin.player.access

enum class PlaybackState { Initial, Play, Playing, Paused, Stalled, Finished }
