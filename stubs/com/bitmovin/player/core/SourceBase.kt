// Stand-in for an internal of the player SDK (not in the tree): a source as the player's components see it, with its id.
package com.bitmovin.player.core

import com.bitmovin.player.api.source.Source

interface SourceBase : Source {
    val id: String
}
