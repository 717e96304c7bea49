/*
 * Supplies the DRM session manager a source plays with, choosing the license callback from the
 * type of the source's DRM config. When the config asks to keep sessions alive, the manager is
 * looked up in the shared cache or built, wrapped and stored there, so equal configs reuse one
 * prepared manager. Otherwise a fresh manager is built on each call. Sources without a DRM config
 * get DRM_UNSUPPORTED.
 */
package com.bitmovin.player.drm

import android.content.Context
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.bitmovin.player.R
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.drm2.ClearKeyLicenseCallback
import com.bitmovin.player.drm2.FrameworkMediaDrmFactory
import com.bitmovin.player.mediasource.DownloadEventMapper
import com.bitmovin.player.support.DrmLicenseHelper
import com.bitmovin.player.util.DeviceUtils
import com.google.android.exoplayer2.util.Util

internal class DrmSessionManagerProvider(
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val context: Context,
    private val configService: ConfigService,
) : LicenseRequestFactory {
    /**
     * Throws UnsupportedDrmException below API 18 and for any config that is neither ClearKey nor
     * Widevine, a null config included.
     */
    private fun buildDrmSessionManager(source: SourceBase2): DefaultDrmSessionManager {
        if (DeviceUtils.getSdkVersion() < 18) {
            throw UnsupportedDrmException(1)
        }

        val sourceConfig = source.config
        val drmConfig = sourceConfig.drmConfig

        val callback: MediaDrmCallback = when (drmConfig) {
            is ClearKeyConfig -> ClearKeyLicenseCallback(drmConfig)
            is WidevineConfig -> DrmLicenseHelper.createMediaDrmCallback(
                drmConfig,
                com.google.android.exoplayer2.util.Util.getUserAgent(context, context.getString(R.string.app_name)),
                DownloadEventMapper.createDownloadListener(source.sourceStatus),
                configService.playerConfig.networkConfig,
            )
            else -> throw UnsupportedDrmException(1)
        }

        val drmSessionManagerBuilder = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(
                drmConfig.uuid,
                FrameworkMediaDrmFactory(source.eventEmitter, drmConfig),
            )

        val tweaksConfig = configService.playerConfig.tweaksConfig

        // Either tweak flag on its own is enough to turn on sessions for clear content.
        if (tweaksConfig.useDrmSessionForClearPeriods || tweaksConfig.useDrmSessionForClearSources) {
            // video and audio track types
            drmSessionManagerBuilder.setUseDrmSessionsForClearContent(2, 1)
        }

        val drmSessionManager = drmSessionManagerBuilder
            .c(true)
            .build(callback)

        // Offline sources with a stored drmId are put in playback mode, so the session uses that
        // stored key set and does not request a new license.
        if (sourceConfig is OfflineSourceConfig && sourceConfig.drmId != null) {
            drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, sourceConfig.drmId)
        }

        return drmSessionManager
    }

    /**
     * The SDK check is repeated here so it fails before the cache is consulted, not only when a
     * manager is built.
     */
    override fun create(source: SourceBase2): DrmSessionManager {
        if (DeviceUtils.getSdkVersion() < 18) {
            throw UnsupportedDrmException(1)
        }

        val drmConfig = source.config.drmConfig
        val shouldKeepDrmSessionsAlive = drmConfig?.shouldKeepDrmSessionsAlive()

        // The flag is null only when drmConfig is null, which gives DRM_UNSUPPORTED. Example: a
        // Widevine config with keep-alive true is built, wrapped and added on first use, which
        // prepares it. A later source with an equal config gets that same wrapper back from the
        // cache.
        return when (shouldKeepDrmSessionsAlive) {
            true -> (drmSessionManagerCache.getDrmSessionManager(drmConfig)
                ?: DrmSessionManagerWrapper(buildDrmSessionManager(source))
                    .also { drmSessionManagerCache.addDrmSessionManager(drmConfig, it) })

            // These managers are never stored in the cache, so releaseAll does not reach them.
            false -> buildDrmSessionManager(source)
            else -> DrmSessionManager.DRM_UNSUPPORTED
        }
    }
}
