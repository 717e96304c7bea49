// Stand-in for an internal of the player SDK (not in the tree): what di.SourceHolder.getSourceProvider returns (nothing
// in the build calls a member of it).
package com.bitmovin.player.core

interface PlaybackSource
