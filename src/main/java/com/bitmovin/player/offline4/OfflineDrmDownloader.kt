/*
 * Obtains a Widevine offline license for one downloaded content item, renewing or dropping it when
 * needed, and stores its key-set ID in a file-backed license session. run calls processDrm and
 * hands either the boolean outcome or any thrown exception to the listener, keyed by content ID.
 * processDrm reads the stored track states and the existing key-set ID, then clears the session,
 * fetches a first license, or releases or restores and refetches an existing one depending on the
 * remaining license duration. addDrmTrack resolves a DRM-carrying Format for the source type and
 * requests the license for it. HLS uses an off-thread download helper, while DASH and Smooth parse
 * a manifest, all loaded through an HTTP factory optionally wrapped by the content's cache.
 */
package com.bitmovin.player.offline4

import android.net.Uri
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.cache.FileCacheFactory
import com.bitmovin.player.cache.OfflineLicenseSession
import com.bitmovin.player.dash2.AvailabilityDashManifestParser
import com.bitmovin.player.download2.DownloadSourceFactory
import com.bitmovin.player.download2.OffThreadDownloadHelper
import com.bitmovin.player.download2.OfflineContentPaths
import com.bitmovin.player.download2.ResourceIdentifierMapper
import com.bitmovin.player.network2.HttpDataSourceFactory
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline4.OfflineMediaUtils.getAdaptationSet
import com.bitmovin.player.offline4.OfflineMediaUtils.getFirst
import com.bitmovin.player.offline4.OfflineMediaUtils.getGroupType
import com.bitmovin.player.offline4.OfflineMediaUtils.getSecond
import com.bitmovin.player.offline4.OfflineMediaUtils.offlineFormatFromDownload
import com.bitmovin.player.offline4.OfflineMediaUtils.smoothManifestSource
import com.bitmovin.player.offlinedownload.CacheRegistry
import com.bitmovin.player.store.createFileStore
import com.bitmovin.player.support.DrmLicenseHelper
import com.bitmovin.player.util.SchedulerFactory
import com.bitmovin.player.util.createMediaItem
import java.io.IOException

/**
 * streamKeys narrows which track the license is fetched for, and only its first entry is used;
 * with checkTrackStates false, an empty track-state store does not clear the license.
 */
internal class OfflineDrmDownloader(
    private val content: OfflineContent,
    private val userAgent: String,
    private val checkTrackStates: Boolean = true,
    private val streamKeys: List<StreamKey>? = null
) : Runnable {

    /**
     * Must be set before run executes for results to be delivered; while null, both outcome and
     * errors are dropped after the stack trace is printed.
     */
    private var listener: Listener? = null

    /**
     * Every exception, including those declared on processDrm, is caught here, so the runnable
     * never throws to its executor.
     */
    override fun run() {
        try {
            val finished = processDrm()
            listener?.onFinished(content.contentID, finished)
        } catch (exception: Exception) {
            exception.printStackTrace()
            listener?.onError(content.contentID, exception)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Returns false when the source has no Widevine DRM config or the existing license has
     * unbounded duration; returns true after a license is released or fetched.
     */
    @Throws(IOException::class, o_2.a_2::class, u0_2::class, InterruptedException::class)
    fun processDrm(): Boolean {
        val drmConfig = content.sourceConfig.drmConfig
        if (drmConfig == null || drmConfig.uuid != WidevineConfig.UUID) return false
        val fileStore = createFileStore(OfflineContentPaths.contentDataFile(content))
        val trackStates = fileStore.getTrackStates(
            *DownloadSourceFactory.SOURCE_CONFIG_TYPES
        )

        val session = FileCacheFactory.createCache(OfflineContentPaths.drmFile(content))
        // Read before any clear so the early return below can still report whether a license
        // existed.
        val keySetId: ByteArray? = session.getKeySetId()
        // Nothing left to download: drop the stored license data
        if (checkTrackStates && trackStates.isEmpty()) {
            session.clear()
            return keySetId != null
        }
        // Lazy so paths that return without loading media (cleared session, release, unbounded
        // duration) never touch the cache registry.
        val cache = lazy {
            CacheRegistry.instance.getCache(OfflineContentPaths.dataFile(content))
        }
        // An empty stored array counts as no license, so a fresh one is fetched.
        if (keySetId == null || keySetId.isEmpty()) {
            return addDrmTrack(
                drmConfig,
                session,
                streamKeys,
                createDataSourceFactory(cache.value, content.resourceIdentifierCallback)
            )
        } else {
            val fullRemaining = DrmLicenseHelper.getLicenseDurationRemaining(
                keySetId,
                drmConfig.licenseUrl,
                userAgent
            )
            // getFirst returns null for a null pair, and null is never equal to Long.MAX_VALUE.
            // For example, a pair (3600, Long.MAX_VALUE) or a null pair enters the branch below,
            // while (Long.MAX_VALUE, Long.MAX_VALUE) falls through to return false.
            val first = getFirst(fullRemaining)
            val second = getSecond(fullRemaining)
            if (first != Long.MAX_VALUE || second != Long.MAX_VALUE) {
                // Renewable licenses are only released here and not refetched in this run.
                if (drmConfig.isLicenseRenewable) {
                    DrmLicenseHelper.releaseLicense(keySetId, drmConfig, userAgent)
                    return true
                } else {
                    // A failed restore is logged and does not stop the refetch that follows.
                    try {
                        DrmLicenseHelper.restoreLicense(keySetId, drmConfig, userAgent)
                    } catch (e: o_2.a_2) {
                        LOG.error(DrmLicenseHelper.RELEASE_ERROR_MESSAGE, e)
                        e.printStackTrace()
                    }
                }
                // The result is ignored, so this branch reports true even when no format could be
                // found.
                addDrmTrack(
                    drmConfig,
                    session,
                    streamKeys,
                    createDataSourceFactory(cache.value, content.resourceIdentifierCallback)
                )
                return true
            }
        }
        return false
    }

    /**
     * Returns false and leaves the session untouched when no Format is found for the source type;
     * otherwise the fetched key-set ID replaces any stored one.
     */
    @Throws(IOException::class, InterruptedException::class, u0_2::class, o_2.a_2::class)
    private fun addDrmTrack(
        config: DrmConfig,
        session: OfflineLicenseSession,
        list: List<StreamKey>?,
        dataSourceFactory: DataSource.Factory
    ): Boolean {
        val source = list?.firstOrNull()
            .let { createSourceForType(content.sourceConfig, it, dataSourceFactory) }
        if (source == null) return false
        val offlineLicenseKeySetId = DrmLicenseHelper.fetchLicenseForFormat(source, config, userAgent)
        session.setKeySetId(offlineLicenseKeySetId)
        return true
    }

    /**
     * Always builds an HLS media source, so it only fits HLS configs. The helper is closed by use
     * once job returns, so job must finish its work with the helper before returning.
     */
    private fun <T> doWithOffThreadDownloadHelper(
        config: SourceConfig,
        list: List<StreamKey>?,
        dataSourceFactory: DataSource.Factory,
        job: (OffThreadDownloadHelper) -> T?
    ): T? {
        // A default PlayerConfig is used, so player-level settings of the caller do not apply to
        // this preparation.
        val mediaItem = createMediaItem(config, list, PlayerConfig())
        val helper = SchedulerFactory.create().helper
        helper.use {
            val mediaSource = HlsMediaSource.Factory(DefaultHlsDataSourceFactory(dataSourceFactory))
                .setAllowChunklessPreparation(false)
                .createMediaSource(mediaItem)
            helper.createAndPrepareDownloadHandler(mediaItem, mediaSource)
            return job(helper);
        }
    }

    /**
     * Sources of any type other than HLS, DASH or Smooth yield null, which makes addDrmTrack
     * return false.
     */
    @Throws(IOException::class, InterruptedException::class)
    private fun createSourceForType(
        config: SourceConfig,
        streamKey: StreamKey?,
        dataSourceFactory: DataSource.Factory
    ): Format? {
        return when (config.type) {
            SourceType.Hls -> {
                // At most one stream key is passed on, wrapped as a single-element list, or null
                // when none is given.
                doWithOffThreadDownloadHelper(
                    config,
                    streamKey?.let { listOf(it) },
                    dataSourceFactory,
                    StreamFetcher
                )
            }

            SourceType.Dash -> {
                val manifest: DashManifest = loadDashManifest(config, dataSourceFactory)
                createDashSource(manifest, streamKey, dataSourceFactory)
            }

            SourceType.Smooth -> {
                smoothManifestSource(loadManifest(config, dataSourceFactory))
            }

            else -> null
        }
    }

    /**
     * Loads synchronously on the calling thread and throws IOException on network or parse
     * failure.
     */
    @Suppress("DEPRECATION")
    private fun loadDashManifest(config: SourceConfig, dataSourceFactory: DataSource.Factory): DashManifest {
        return ParsingLoadable.load(
            dataSourceFactory.createDataSource(),
            AvailabilityDashManifestParser(),
            Uri.parse(config.url),
            4, // C.DATA_TYPE_MANIFEST
        )
    }

    @Suppress("DEPRECATION")
    private fun loadManifest(config: SourceConfig, dataSourceFactory: DataSource.Factory): ib.a_2 {
        return ParsingLoadable.load(
            dataSourceFactory.createDataSource(),
            ib.b_2(),
            Uri.parse(config.url),
            4, // C.DATA_TYPE_MANIFEST
        )
    }

    /**
     * Without a stream key the format comes from period 0 only; with one, the period, group and
     * track indices of the key select the representation.
     */
    private fun createDashSource(
        manifest: DashManifest,
        streamKey: StreamKey?,
        dataSourceFactory: DataSource.Factory
    ): Format? {
        return if (streamKey != null) {
            createDashMediaSource(manifest, streamKey, dataSourceFactory)
        } else {
            DashUtil.e(dataSourceFactory.createDataSource(), manifest.getPeriod(0))
        }
    }

    private fun createDashMediaSource(
        manifest: DashManifest,
        streamKey: StreamKey,
        dataSourceFactory: DataSource.Factory
    ): Format? {
        val adaptationSet = getAdaptationSet(manifest, streamKey)
        val mediaSource = DashUtil.h(
            dataSourceFactory.createDataSource(),
            getGroupType(manifest, streamKey),
            adaptationSet
        )
        // Falls back to the representation's own format when the DashUtil call yields null.
        return mediaSource?.j(adaptationSet.format) ?: adaptationSet.format
    }

    /**
     * Without a cache, plain HTTP loading is returned. With one, the HTTP factory is handed to the
     * CacheDataSource factory together with the cache, so cached segments can be reused.
     */
    private fun createDataSourceFactory(
        cache: com.google.android.exoplayer2.upstream.cache.Cache?,
        callback: ResourceIdentifierCallback?
    ): DataSource.Factory {
        var dataSourceFactory: DataSource.Factory = HttpDataSourceFactory(userAgent, null)
        if (cache != null) {
            dataSourceFactory = com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory().also {
                it.h(cache)
                it.l(dataSourceFactory)
                if (callback != null) {
                    // The callback is mapped once into a function that is then applied to every
                    // DataSpec the cache factory sees.
                    val identifierFunction = ResourceIdentifierMapper.createIdentifierFunction(callback)
                    it.i { dataSpec ->
                        identifierFunction(dataSpec)
                    }
                }
            }
        }
        return dataSourceFactory
    }

    // Waits for the HLS preparation and picks the format used for the license request
    private object StreamFetcher : (OffThreadDownloadHelper) -> Format? {
        override fun invoke(helper: OffThreadDownloadHelper): Format? {
            // Returns null both when preparation does not finish in time and when the prepared
            // helper exposes no inner DownloadHelper.
            if (helper.waitForPreparation(5.0)) {
                helper.helper?.let { helper ->
                    return offlineFormatFromDownload(helper)
                }
            } else {
                LOG.error("Failed to fetch asset data for DRM download")
            }
            return null
        }
    }

    /**
     * contentId in both callbacks is the contentID of the OfflineContent passed to the
     * constructor.
     */
    interface Listener {
        fun onError(contentId: String, exception: Exception)
        fun onFinished(contentId: String, success: Boolean)
    }

    companion object {
        private val LOG: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(OfflineDrmDownloader::class.java)
    }
}
