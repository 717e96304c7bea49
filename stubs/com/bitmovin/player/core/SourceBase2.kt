// Stand-in for an internal of the player SDK (not in the tree): a source of a playlist, as the player's components
// see it (the tree's Source2 under another name; core.SourceBase is the same).
package com.bitmovin.player.core

interface SourceBase2 : Source2
