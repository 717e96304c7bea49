// Stand-in for an internal of the player SDK (not in the tree): what is known of one source's media (core.Source2
// hands it out; nothing in the tree reads it).
package com.bitmovin.player.media

interface MediaInfo
