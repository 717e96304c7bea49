/*
 * Wraps an array of loaders in a new CompositeBufferLoader.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.source.SequenceableLoader

internal fun Array<out SequenceableLoader>.createCompositeLoader() = CompositeBufferLoader(this)
