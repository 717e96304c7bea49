/*
 * Extends the DASH media source so that manifest loading, UTC clock resolution and period creation
 * pass through local hooks. When a manifest load completes, injectUtcTiming may swap in a manifest
 * copy that carries a timing element with the injection scheme. resolveUtcTimingElement then
 * answers that element from the external UtcTimingSource the factory hands over. refreshSourceInfo
 * wraps DashMediaSource.b_2 timelines in AdjustableTimeline, whose start position rule follows the
 * utcInjectionEnabled flag, and createPeriod builds DashPeriodSource periods. startLoadingManifest
 * makes ErrorAwareManifestCallback the manifest callback before loading, and
 * CustomDashMediaSourceFactory wires the flag, notify interval, UTC source and optional exclusion
 * list into each new source.
 */
package com.bitmovin.player.dash;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.b0_2;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.Timeline;
import com.bitmovin.player.factory2.ThrowableUtils;
import com.bitmovin.player.network2.LoadTaskWithResult;

import java.io.IOException;
import java.util.List;

import com.google.android.exoplayer2.util.Util;

public class CustomDashMediaSource extends DashMediaSource {
    /**
     * Fixed at construction. It decides whether loaded manifests get the injected timing element
     * and, through refreshSourceInfo, whether AdjustableTimeline uses the parent's start position
     * logic or its own.
     */
    private boolean utcInjectionEnabled;
    /**
     * Null until setUtcTimingSource is called. While it is null no injection happens and UTC
     * resolution is left to the parent.
     */
    private UtcTimingSource utcTimingSource;

    /**
     * External clock consulted instead of the manifest's own timing element. isUtcResolved gates
     * both injectUtcTiming and resolveUtcTimingElement, and getUtcTimestamp supplies the value
     * handed to onUtcTimestampResolved.
     */
    public interface UtcTimingSource {
        long getUtcTimestamp();

        boolean isUtcResolved();
    }

    /**
     * Forwards everything except the interval and the flag to the parent, so setNotifyIntervalMs
     * only runs after the parent constructor has finished.
     */
    public CustomDashMediaSource(MediaItem mediaItem, com.google.android.exoplayer2.source.dash.manifest.DashManifest manifest, m_2.a_2 manifestDataSourceFactory, h0_2.a_2<? extends com.google.android.exoplayer2.source.dash.manifest.DashManifest> manifestParser, com.google.android.exoplayer2.source.dash.DashChunkSource.Factory chunkSourceFactory, com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, y_2 drmSessionManager, e0_2 loadErrorHandlingPolicy, long fallbackTargetLiveOffsetMs, int notifyIntervalMs, boolean utcInjectionEnabled) {
        super(mediaItem, manifest, manifestDataSourceFactory, manifestParser, chunkSourceFactory, compositeSequenceableLoaderFactory, drmSessionManager, loadErrorHandlingPolicy, fallbackTargetLiveOffsetMs);
        this.utcInjectionEnabled = utcInjectionEnabled;
        setNotifyIntervalMs(notifyIntervalMs);
    }

    @Override // com.google.android.exoplayer2.source.dash.DashMediaSource, com.google.android.exoplayer2.source.MediaSource
    public z_2 createPeriod(c0_2.b_2 mediaPeriodId, com.google.android.exoplayer2.upstream.Allocator allocator, long startPositionUs) {
        // Maps the period id back to an index into the current manifest. For example id 7 with
        // firstPeriodId 5 gives index 2, and the DashPeriodSource below gets id 7 again by adding
        // firstPeriodId back.
        int periodIndex = ((Integer) mediaPeriodId.a).intValue() - this.firstPeriodId;
        k0_2.a_2 eventDispatcher = createEventDispatcher(mediaPeriodId, this.manifest.d(periodIndex).b);
        w_2.a_2 drmEventDispatcher = createDrmEventDispatcher(mediaPeriodId);
        // Built as a DashPeriodSource rather than a plain DashMediaPeriod, so the sample streams
        // it creates are TolerantChunkStream instances.
        com.google.android.exoplayer2.source.dash.DashMediaPeriod mediaPeriod = new DashPeriodSource(periodIndex + this.firstPeriodId, this.manifest, this.baseUrlExclusionList, periodIndex, this.chunkSourceFactory, this.mediaTransferListener, this.drmSessionManager, drmEventDispatcher, this.loadErrorHandlingPolicy, eventDispatcher, this.elapsedRealtimeOffsetMs, this.manifestLoadErrorThrower, allocator, this.compositeSequenceableLoaderFactory, this.playerEmsgCallback, getPlayerId());
        // Stored in periodsById under the same id the period was constructed with.
        this.periodsById.put(mediaPeriod.id, mediaPeriod);
        return mediaPeriod;
    }

    @Override // com.google.android.exoplayer2.source.dash.DashMediaSource
    protected void onManifestLoadCompleted(h0_2<com.google.android.exoplayer2.source.dash.manifest.DashManifest> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // The parent receives either the original loadable or a wrapper whose result is the
        // manifest with the injected timing element, as decided by injectUtcTiming.
        super.onManifestLoadCompleted(injectUtcTiming(loadable), elapsedRealtimeMs, loadDurationMs);
    }

    @Override // com.google.android.exoplayer2.source.dash.DashMediaSource
    protected void refreshSourceInfo(z3_2 timeline) {
        // Timelines of any other type are passed through unchanged.
        if (!(timeline instanceof DashMediaSource.b_2)) {
            super.refreshSourceInfo(timeline);
        } else {
            // An existing AdjustableTimeline is reused as it is, so repeated refreshes do not wrap
            // it twice, while a plain b_2 is copied field by field.
            if (!(timeline instanceof AdjustableTimeline)) {
                timeline = new AdjustableTimeline((DashMediaSource.b_2) timeline);
            }
            ((AdjustableTimeline) timeline).setAdjustStartPosition(this.utcInjectionEnabled);
            super.refreshSourceInfo(timeline);
        }
    }

    // Uses the external UTC source once it is resolved or when the timing element is the injected one
    @Override // com.google.android.exoplayer2.source.dash.DashMediaSource
    protected void resolveUtcTimingElement(o_2 timingElement) {
        // Read once into a local, so the null check, isUtcResolved and getUtcTimestamp all use the
        // same object even if setUtcTimingSource runs in between.
        UtcTimingSource utcTimingSource = this.utcTimingSource;
        if (utcTimingSource == null || (!utcTimingSource.isUtcResolved() && !y0_2.c("bitmovin:utc:injection", timingElement.a))) {
            super.resolveUtcTimingElement(timingElement);
        } else {
            onUtcTimestampResolved(utcTimingSource.getUtcTimestamp());
        }
    }

    @Override // com.google.android.exoplayer2.source.dash.DashMediaSource
    protected void startLoadingManifest() {
        // The instanceof check keeps one callback across repeated manifest loads instead of
        // creating a new one each time. It is installed before super starts the load.
        if (!(this.manifestCallback instanceof ErrorAwareManifestCallback)) {
            this.manifestCallback = new ErrorAwareManifestCallback();
        }
        super.startLoadingManifest();
    }

    /**
     * Timeline copy whose getAdjustedWindowDefaultStartPositionUs either defers to the parent when
     * adjustStartPosition is true or applies a simpler rule that only adds the first-period
     * offset.
     */
    protected class AdjustableTimeline extends DashMediaSource.b_2 {
        private boolean adjustStartPosition;

        public AdjustableTimeline(DashMediaSource.b_2 timeline) {
            this(timeline.presentationStartTimeMs, timeline.windowStartTimeMs, timeline.elapsedRealtimeEpochOffsetMs, timeline.firstPeriodId, timeline.offsetInFirstPeriodUs, timeline.windowDurationUs, timeline.windowDefaultStartPositionUs, timeline.manifest, timeline.mediaItem);
        }

        @Override // com.google.android.exoplayer2.source.dash.DashMediaSource.b_2
        protected long getAdjustedWindowDefaultStartPositionUs(long offsetInFirstPeriodUs) {
            if (this.adjustStartPosition) {
                return super.getAdjustedWindowDefaultStartPositionUs(offsetInFirstPeriodUs);
            }
            // Without adjustment the start is windowDefaultStartPositionUs, which is returned
            // unchanged whenever manifest.d is false.
            long startPositionUs = this.windowDefaultStartPositionUs;
            if (!this.manifest.d) {
                return startPositionUs;
            }
            // Example: a default start of 10,000,000 us plus an offset of 2,000,000 us gives
            // 12,000,000. With a 15,000,000 us window that value is returned, while with an
            // 11,000,000 us window it overruns and -9223372036854775807 (Long.MIN_VALUE + 1) is
            // returned. A zero or negative offset leaves the default start unchanged.
            if (offsetInFirstPeriodUs > 0) {
                startPositionUs += offsetInFirstPeriodUs;
                if (startPositionUs > this.windowDurationUs) {
                    return -9223372036854775807L;
                }
            }
            return startPositionUs;
        }

        public AdjustableTimeline(long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, int firstPeriodId, long offsetInFirstPeriodUs, long windowDurationUs, long windowDefaultStartPositionUs, com.google.android.exoplayer2.source.dash.manifest.DashManifest manifest, MediaItem mediaItem) {
            super(presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, firstPeriodId, offsetInFirstPeriodUs, windowDurationUs, windowDefaultStartPositionUs, manifest, mediaItem, manifest.d ? mediaItem.i : null);
            // Starts true, so a timeline built outside refreshSourceInfo keeps the parent's start
            // position behaviour until setAdjustStartPosition is called.
            this.adjustStartPosition = true;
        }

        public void setAdjustStartPosition(boolean adjustStartPosition) {
            this.adjustStartPosition = adjustStartPosition;
        }
    }

    /**
     * Installed by startLoadingManifest as the manifest callback. It only changes how load errors
     * are answered.
     */
    public class ErrorAwareManifestCallback extends DashMediaSource.e_2 {
        public ErrorAwareManifestCallback() {
            super();
        }

        @Override // com.google.android.exoplayer2.source.dash.DashMediaSource.e_2, com.google.android.exoplayer2.upstream.ParsingLoadable.b_2
        public f0_2.c_2 onLoadError(h0_2<com.google.android.exoplayer2.source.dash.manifest.DashManifest> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            // When ThrowableUtils.isNetworkUnreachable reports the error, f0_2.e is returned at
            // once and the parent's handling, including whatever it does with errorCount, is
            // skipped. Every other error goes to super.
            return ThrowableUtils.isNetworkUnreachable(error) ? f0_2.e : super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
        }
    }

    public void setNotifyIntervalMs(int notifyIntervalMs) {
        // Writes the inherited DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS field. The constructor calls
        // this with the factory's value, which is 5000 unless changed.
        DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS = notifyIntervalMs;
    }

    public void setUtcTimingSource(UtcTimingSource source) {
        // Read at each injectUtcTiming and resolveUtcTimingElement call, so a change applies from
        // the next call. Passing null returns both to parent behaviour.
        this.utcTimingSource = source;
    }

    // Adds the injected UTC timing element to the loaded manifest while the UTC time is still unresolved
    private h0_2<com.google.android.exoplayer2.source.dash.manifest.DashManifest> injectUtcTiming(h0_2<com.google.android.exoplayer2.source.dash.manifest.DashManifest> manifestLoadable) {
        UtcTimingSource utcTimingSource = this.utcTimingSource;
        // The original loadable is returned untouched when injection is disabled, when there is no
        // external source, when UTC is already resolved, or when the load produced no manifest.
        if (!this.utcInjectionEnabled || utcTimingSource == null || utcTimingSource.isUtcResolved() || manifestLoadable.getResult() == null) {
            return manifestLoadable;
        }
        // Wraps the loadable so that its result can be replaced. The replacement is a
        // UtcTimingInjector copy whose timing element has an empty value and the same scheme
        // string that resolveUtcTimingElement matches.
        LoadTaskWithResult loadTaskWithResult = new LoadTaskWithResult<>(manifestLoadable);
        loadTaskWithResult.setResult(UtcTimingInjector.withUtcTiming((com.google.android.exoplayer2.source.dash.manifest.DashManifest) loadTaskWithResult.getResult(), new o_2("bitmovin:utc:injection", "")));
        return loadTaskWithResult;
    }

    @Override
    public z3_2 getInitialTimeline() {
        // This method and the two below forward to static helpers on b0_2, passing this source
        // along.
        return b0_2.a(this);
    }

    @Override
    public boolean isSingleWindow() {
        return b0_2.b(this);
    }

    @Deprecated
    public void prepareSource(c0_2.c_2 caller, r0_2 transferListener) {
        b0_2.c(this, caller, transferListener);
    }

    public static final class CustomDashMediaSourceFactory extends DashMediaSource.Factory {
        /**
         * Defaults that apply unless the setters are called: an interval of 5000 with UTC
         * injection turned on.
         */
        private int notifyIntervalMs = 5000;
        private boolean injectUtcTiming = true;
        /**
         * Null means createMediaSource leaves the exclusion list the source already holds in
         * place.
         */
        private com.google.android.exoplayer2.source.dash.BaseUrlExclusionList baseUrlExclusionList = null;
        private UtcTimingSource utcTimingSource = null;

        public CustomDashMediaSourceFactory(com.google.android.exoplayer2.source.dash.DashChunkSource.Factory chunkSourceFactory, m_2.a_2 manifestDataSourceFactory) {
            super(chunkSourceFactory, manifestDataSourceFactory);
        }

        public void setInjectUtcTiming(boolean injectUtcTiming) {
            this.injectUtcTiming = injectUtcTiming;
        }

        public void setBaseUrlExclusionList(com.google.android.exoplayer2.source.dash.BaseUrlExclusionList exclusionList) {
            this.baseUrlExclusionList = exclusionList;
        }

        @Override // com.google.android.exoplayer2.source.dash.DashMediaSource.Factory
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            com.google.android.exoplayer2.util.Assertions.e(mediaItem.g);
            h0_2.a_2 configuredParser = this.manifestParser;
            // Falls back to a new DashManifestParser when no parser was configured on the factory.
            h0_2.a_2 parser = configuredParser != null ? configuredParser : new com.google.android.exoplayer2.source.dash.manifest.DashManifestParser();
            List streamKeys = mediaItem.g.d;
            // Only a non-empty stream key list wraps the parser in d0_2. An empty list keeps the
            // parser as it is.
            if (!streamKeys.isEmpty()) {
                parser = new d0_2(parser, streamKeys);
            }
            // The manifest argument is null, so the source starts without a preloaded manifest and
            // relies on the parser and data source factory passed with it.
            CustomDashMediaSource customDashMediaSource = new CustomDashMediaSource(mediaItem, null, this.manifestDataSourceFactory, parser, this.chunkSourceFactory, this.compositeSequenceableLoaderFactory, this.drmSessionManagerProvider.get(mediaItem), this.loadErrorHandlingPolicy, this.fallbackTargetLiveOffsetMs, this.notifyIntervalMs, this.injectUtcTiming);
            // Set even when null, in which case the source does no injection and no external UTC
            // resolution.
            customDashMediaSource.setUtcTimingSource(this.utcTimingSource);
            com.google.android.exoplayer2.source.dash.BaseUrlExclusionList exclusionList = this.baseUrlExclusionList;
            if (exclusionList != null) {
                customDashMediaSource.baseUrlExclusionList = exclusionList;
            }
            return customDashMediaSource;
        }

        public void setNotifyIntervalMs(int notifyIntervalMs) {
            this.notifyIntervalMs = notifyIntervalMs;
        }

        public void setUtcTimingSource(UtcTimingSource utcTimingSource) {
            this.utcTimingSource = utcTimingSource;
        }
    }
}
