// Stand-in for an internal of the player SDK (not in the tree): the context of one source (core.Source2 hands it
// out; nothing in the tree reads it).
package com.bitmovin.player.context

interface SourceContext
