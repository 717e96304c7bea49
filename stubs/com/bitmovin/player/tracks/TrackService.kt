// Stand-in for an internal of the player SDK (not in the tree): the track service of one source (core.Source2 hands
// it out; nothing in the tree calls it).
package com.bitmovin.player.tracks

interface TrackService
