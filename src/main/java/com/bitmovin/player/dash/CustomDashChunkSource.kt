/*
 * Supplies DASH chunk sources whose data source depends on the kind of track being loaded. The
 * factory builds a data source for each call. When its data source factory is a
 * NetworkDataSourceFactory, it asks for one keyed by a request type derived from the track type;
 * otherwise it uses the factory's plain data source. It attaches any transfer listener and hands
 * everything to CustomDashChunkSource, which forwards all arguments unchanged to
 * DefaultDashChunkSource.
 */
package com.bitmovin.player.dash

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.DashChunkSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.PlayerEmsgHandler
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import com.google.android.exoplayer2.upstream.TransferListener
import com.bitmovin.player.network2.NetworkDataSourceFactory
import com.bitmovin.player.source.RequestTypeMapper

/**
 * Adds no behaviour of its own: every constructor argument goes to DefaultDashChunkSource in the
 * same order, so all chunk selection and loading logic is inherited.
 */
internal class CustomDashChunkSource(
    chunkExtractorFactory: ChunkExtractor.Factory,
    manifestLoaderErrorThrower: LoaderErrorThrower,
    manifest: DashManifest,
    baseUrlExclusionList: BaseUrlExclusionList,
    periodIndex: Int,
    adaptationSetIndices: IntArray,
    trackSelection: ExoTrackSelection,
    trackType: Int,
    dataSource: DataSource,
    elapsedRealtimeOffsetMs: Long,
    maxSegmentsPerLoad: Int,
    enableEventMessageTrack: Boolean,
    closedCaptionFormats: List<Format>,
    playerTrackEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?,
    playerId: PlayerId
) : DefaultDashChunkSource(chunkExtractorFactory, manifestLoaderErrorThrower, manifest, baseUrlExclusionList, periodIndex, adaptationSetIndices, trackSelection, trackType, dataSource, elapsedRealtimeOffsetMs, maxSegmentsPerLoad, enableEventMessageTrack, closedCaptionFormats, playerTrackEmsgHandler, playerId) {
    /**
     * Holds the settings shared by every chunk source it creates; by default it uses the bundled
     * chunk extractor and a chunkCount of 1.
     */
    class CustomDashChunkSourceFactory(
        private val dataSourceFactory: DataSource.Factory,
        private val chunkExtractorFactory: ChunkExtractor.Factory = BundledChunkExtractor.FACTORY,
        private val chunkCount: Int = 1
    ) : DashChunkSource.Factory {
        /**
         * The caller supplies no DataSource, so one is obtained here for each chunk source built.
         */
        override fun createDashChunkSource(
            manifestLoaderErrorThrower: LoaderErrorThrower,
            manifest: DashManifest,
            baseUrlExclusionList: BaseUrlExclusionList,
            periodIndex: Int,
            adaptationSetIndices: IntArray,
            trackSelection: ExoTrackSelection,
            trackType: Int,
            elapsedRealtimeOffsetMs: Long,
            enableEventMessageTrack: Boolean,
            closedCaptionFormats: List<Format>,
            playerTrackEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?,
            transferListener: TransferListener?,
            playerId: PlayerId
        ): DashChunkSource {
            // The track type is mapped through RequestTypeMapper, so a network-aware factory can
            // give audio, video or text tracks differently configured data sources; any other
            // factory ignores the track type.
            val dataSource = if (dataSourceFactory is NetworkDataSourceFactory) {
                val requestType = RequestTypeMapper.toRequestType(trackType)
                dataSourceFactory.createDataSourceForRequestType(requestType)
            } else {
                dataSourceFactory.createDataSource()
            }

            // The listener is attached before the data source reaches the chunk source, so its
            // transfers are reported from the first load on; a null listener registers nothing.
            transferListener?.let { dataSource.addTransferListener(it) }

            // chunkCount fills the maxSegmentsPerLoad slot, so with the default of 1 each load
            // request fetches a single segment.
            return CustomDashChunkSource(
                chunkExtractorFactory,
                manifestLoaderErrorThrower,
                manifest,
                baseUrlExclusionList,
                periodIndex,
                adaptationSetIndices,
                trackSelection,
                trackType,
                dataSource,
                elapsedRealtimeOffsetMs,
                chunkCount,
                enableEventMessageTrack,
                closedCaptionFormats,
                playerTrackEmsgHandler,
                playerId
            )
        }
    }
}
