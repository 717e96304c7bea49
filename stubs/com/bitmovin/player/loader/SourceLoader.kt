// Stand-in for an internal of the player SDK (not in the tree): the loader of one source (core.Source2 hands it
// out; nothing in the tree calls it).
package com.bitmovin.player.loader

interface SourceLoader
