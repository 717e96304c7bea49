// Stand-in for an internal of the player SDK (not in the tree): a source as the player's components see it; the
// same as the tree's Source2 (its id, config and the rest; SourceBase2 is a third name of it), under the name most
// components use, with whether a player holds it already.
package com.bitmovin.player.core

import com.bitmovin.player.events.SourceEventListener

interface SourceBase : SourceBase2 {
    val isAttachedToPlayer: Boolean

    // The source's own events: its listeners hear them, and the player's too while it is the active source.
    val sourceStatus: SourceEventListener
}
