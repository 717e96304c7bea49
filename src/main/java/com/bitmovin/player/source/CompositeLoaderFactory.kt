/*
 * Builds a CompositeBufferLoader each time ExoPlayer asks for a composite loader and sets its
 * rebuffering flag from the player config at that moment. It keeps only the most recent loader, so
 * getCompositeLoader returns null before the first call.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.SequenceableLoader
import com.bitmovin.player.core.ConfigService

internal class CompositeLoaderFactory(
    private val configService: ConfigService,
) : CompositeSequenceableLoaderFactory {

    private var compositeLoader: CompositeBufferLoader? = null

    override fun createCompositeSequenceableLoader(vararg loaders: SequenceableLoader): SequenceableLoader =
        loaders.createCompositeLoader().apply {
            setRebufferingAllowed(configService.getPlayerConfig().adaptationConfig.isRebufferingAllowed)
            compositeLoader = this
        }

    fun getCompositeLoader(): CompositeBufferLoader? {
        return compositeLoader
    }
}
