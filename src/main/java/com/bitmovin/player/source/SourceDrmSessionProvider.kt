package com.bitmovin.player.source

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.drm.LicenseRequestFactory
import com.bitmovin.player.state.PlaybackStateHolder

/**
 * Provides a `DrmSessionManager` for a particular source. For sources without a DRM config, the session manager
 * of the source preceding this one in the playback state may be reused if enabled in the tweaks config.
 *
 * @param sourceId The source identifier that this [SourceDrmSessionProvider] belongs to.
 */
internal class SourceDrmSessionProvider(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val playbackSessionStore: PlaybackStateHolder,
    private val sourceProvider: SourceRegistry,
    private val drmSessionManagerProvider: LicenseRequestFactory,
) : DrmManagerProvider {
    /**
     * The media item is ignored. Every call resolves a manager for sourceId.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager = createSessionManager()

    override fun createSessionManager(): DrmSessionManager {
        // The lookup is lazy and only runs when resolveDrmSession decides reuse applies, so
        // playback state is read only then.
        class ActiveSourceDrmLookup : Function0<DrmSessionManager?> {
            override fun invoke(): DrmSessionManager? {
                // Example: ids [a, b, c] with sourceId c pair up as (a,b) and (b,c), which yields
                // b. If sourceId is first or absent the result is null. If it appears more than
                // once, the first match wins.
                return playbackSessionStore.playbackState.sourceIds
                    .value
                    // Take the id that directly precedes the current source id
                    .zipWithNext { previousId, id -> previousId.takeIf { id == sourceId } }
                    .firstNotNullOfOrNull { it }
                    ?.let { sourceProvider.getSourceById(it).drmManagerProvider }
                    ?.createSessionManager()
            }
        }

        return resolveDrmSession(sourceProvider.getSourceById(sourceId), ActiveSourceDrmLookup())
    }

    private fun resolveDrmSession(source: SourceBase2, activeSessionProvider: () -> DrmSessionManager?): DrmSessionManager {
        val sourceHasDrm = source.config.drmConfig != null
        // Reuse applies only to a clear source while the tweak is on. A source with its own DRM
        // config always gets a new manager from drmSessionManagerProvider.
        val shouldTryAssignActiveSession = playerConfig.tweaksConfig.useDrmSessionForClearSources && !sourceHasDrm
        // Falls back to a new session manager when no active session is used
        val activeSession = activeSessionProvider.takeIf { shouldTryAssignActiveSession }?.invoke()
        // A null active session, from no preceding source or a preceding source without a manager,
        // also ends here.
        return activeSession ?: drmSessionManagerProvider.create(source)
    }
}
