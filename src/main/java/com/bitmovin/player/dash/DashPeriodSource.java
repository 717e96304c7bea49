/*
 * Swaps the sample stream built for each selected DASH representation for a TolerantChunkStream
 * while keeping the parent's embedded track layout. buildSampleStream reads the holder's metadata
 * and text group indices, lists the embedded formats with their track types, and builds a chunk
 * source from the period's inherited state. It then registers the new stream together with its
 * emsg handler, which may be null. The constructor only forwards its arguments to DashMediaPeriod.
 */
package com.bitmovin.player.dash;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.dash.PlayerEmsgHandler;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.bitmovin.player.chunk.TolerantChunkStream;

import java.util.ArrayList;
import java.util.List;

public class DashPeriodSource extends com.google.android.exoplayer2.source.dash.DashMediaPeriod {
    @Override // com.google.android.exoplayer2.source.dash.DashMediaPeriod
    protected com.google.android.exoplayer2.source.chunk.ChunkSampleStream<com.google.android.exoplayer2.source.dash.DashChunkSource> buildSampleStream(com.google.android.exoplayer2.source.dash.DashMediaPeriod.a_2 representationHolder, t_2 trackSelection, long positionUs) {
        TrackGroup adaptationSetTrackGroup;
        TrackGroup embeddedTrackGroup;
        int trackCount;
        // A value of -1 in representationHolder.f or .g means there is no such embedded group. Any
        // other value selects a group in trackGroups.
        int metadataGroupIndex = representationHolder.f;
        boolean hasMetadataTrack = metadataGroupIndex != -1;
        if (hasMetadataTrack) {
            adaptationSetTrackGroup = this.trackGroups.b(metadataGroupIndex);
            // The metadata group contributes exactly one track, its first format, however many
            // formats it holds.
            trackCount = 1;
        } else {
            adaptationSetTrackGroup = null;
            trackCount = 0;
        }
        int textGroupIndex = representationHolder.g;
        boolean hasTextTracks = textGroupIndex != -1;
        if (hasTextTracks) {
            embeddedTrackGroup = this.trackGroups.b(textGroupIndex);
            // Text groups contribute every format they hold. Example: a metadata group plus a text
            // group of 2 formats gives trackCount 3, with metadata at index 0 and the text formats
            // at 1 and 2.
            trackCount += embeddedTrackGroup.f;
        } else {
            embeddedTrackGroup = null;
        }
        Format[] formats = new Format[trackCount];
        int[] trackTypes = new int[trackCount];
        int trackIndex = 0;
        // Embedded tracks: type 5 for the metadata track, type 3 for each text track
        if (hasMetadataTrack) {
            formats[0] = adaptationSetTrackGroup.c(0);
            trackTypes[0] = 5;
            // Text tracks start right after the metadata slot, or at 0 when there is none.
            trackIndex = 1;
        }
        // textFormats collects only the text formats for the chunk source, while formats and
        // trackTypes also include the metadata track.
        List<Format> textFormats = new ArrayList<>();
        if (hasTextTracks) {
            int formatIndex = 0;
            while (formatIndex < embeddedTrackGroup.f) {
                Format format = embeddedTrackGroup.c(formatIndex);
                formats[trackIndex] = format;
                trackTypes[trackIndex] = 3;
                textFormats.add(format);
                formatIndex++;
                trackIndex++;
            }
        }
        // An emsg handler from playerEmsgHandler.k() is created only when manifest.d is true and a
        // metadata track exists. Otherwise null is passed to the chunk source and stored in the
        // map.
        m_2.c_2 trackEmsgHandler = (this.manifest.d && hasMetadataTrack) ? this.playerEmsgHandler.k() : null;
        com.google.android.exoplayer2.source.dash.DashChunkSource chunkSource = this.chunkSourceFactory.createDashChunkSource(this.manifestLoaderErrorThrower, this.manifest, this.baseUrlExclusionList, this.periodIndex, representationHolder.a, trackSelection, representationHolder.b, this.elapsedRealtimeOffsetMs, hasMetadataTrack, textFormats, trackEmsgHandler, this.transferListener, this.playerId);
        // Receives representationHolder.b, the embedded types and formats built above and this
        // period as its callback, and starts at positionUs.
        TolerantChunkStream tolerantChunkStream = new TolerantChunkStream<>(representationHolder.b, trackTypes, formats, chunkSource, this, this.allocator, positionUs, this.drmSessionManager, this.drmEventDispatcher, this.loadErrorHandlingPolicy, this.mediaSourceEventDispatcher);
        // The put holds this period's monitor, so it is serialized with any other code that
        // synchronizes on the period around this map.
        synchronized (this) {
            this.trackEmsgHandlerBySampleStream.put(tolerantChunkStream, trackEmsgHandler);
        }
        return tolerantChunkStream;
    }

    /**
     * Pure pass-through: all the state that buildSampleStream reads is inherited from
     * DashMediaPeriod.
     */
    public DashPeriodSource(int id, com.google.android.exoplayer2.source.dash.manifest.DashManifest manifest, com.google.android.exoplayer2.source.dash.BaseUrlExclusionList baseUrlExclusionList, int periodIndex, com.google.android.exoplayer2.source.dash.DashChunkSource.Factory chunkSourceFactory, r0_2 transferListener, y_2 drmSessionManager, w_2.a_2 drmEventDispatcher, e0_2 loadErrorHandlingPolicy, k0_2.a_2 eventDispatcher, long elapsedRealtimeOffsetMs, g0_2 manifestLoaderErrorThrower, com.google.android.exoplayer2.upstream.Allocator allocator, com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, m_2.b_2 playerEmsgCallback, u3_2 playerId) {
        super(id, manifest, baseUrlExclusionList, periodIndex, chunkSourceFactory, transferListener, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, eventDispatcher, elapsedRealtimeOffsetMs, manifestLoaderErrorThrower, allocator, compositeSequenceableLoaderFactory, playerEmsgCallback, playerId);
    }
}
