// Stand-in for an internal of the player SDK (not in the tree): gives a track format its display label.
package com.bitmovin.player.quality

import com.google.android.exoplayer2.Format

interface LabelResolver {
    fun getLabel(format: Format): String
}
