// Stand-in for an internal of the player SDK (not in the tree): what core.Source2.setObserver takes (nothing in the
// tree calls it).
package com.bitmovin.player.core

interface SourceObserver
