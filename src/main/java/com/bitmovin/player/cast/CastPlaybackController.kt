package com.bitmovin.player.cast

import com.bitmovin.player.ads.PlayerFactory
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.util.ComponentFactory
import com.google.android.gms.cast.MediaQueueItem
import kotlin.math.max
import com.google.android.gms.cast.framework.CastContext

/**
 * Responsible for controlling the remote player's playback.
 *
 * @param playerConfig The player configuration.
 * @param dependencyCreator The component that creates CAF components.
 * @param sourceProvider Keeps track of sources.
 * @param castContext The context that allows us to communicate with the remote Cast player.
 * @param castMediaLoader Loads the media queue onto the cast device.
 */
internal class CastPlaybackController(
    private val playerConfig: PlayerConfig,
    private val dependencyCreator: ComponentFactory,
    private val sourceProvider: SourceRegistry,
    private val castContext: CastContext,
    private val castMediaLoader: CastMediaLoader,
    private val castSourcesMapper: CastSourceMapper,
) : Disposable {

    /**
     * Loads playlist onto the Cast display. Defaults to local configuration.
     *
     * @param playlistConfig The new playlist configuration to be loaded.
     * @param startTime The time offset to start from.
     * @param autoplay Whether playback should be started automatically.
     * @param startIndex The index of the source in the [playlistConfig] to start from.
     * @param startOffset The time offset in the first source to start from.
     * @param reload True if a current session should be reloaded with a new [playlistConfig].
     */
    fun loadPlaylist(
        playlistConfig: PlaylistConfig,
        startTime: Double,
        autoplay: Boolean? = null,
        startIndex: Int? = null,
        startOffset: Double? = null,
        reload: Boolean = false
    ) {
        // The current source is read before the session check and provides the default index and
        // offset.
        val currentSource = sourceProvider.getNextSource()
        // Without a connected session nothing is loaded.
        val castSession = getConnectedSession(castContext) ?: return
        val sources = PlayerFactory.toInternalSources(playlistConfig)

        castMediaLoader.loadMediaQueue(
            castSession = castSession,
            sourceList = sources,
            remoteControlConfig = playerConfig.remoteControlConfig,
            autoplay = autoplay ?: playerConfig.playbackConfig.isAutoplayEnabled,
            startIndex = startIndex ?: max(playlistConfig.sources.indexOf(currentSource), 0),
            startOffset = startOffset
                ?: currentSource?.config?.options?.let { StartOffsetUtil.getStartOffsetIfStart(it) },
            startTime = startTime,
            reload = reload,
        )
    }

    fun insertSource(source: SourceBase2, index: Int) {
        val remoteMediaClient = getConnectedSession(castContext)
            ?.remoteMediaClient
            ?: return
        val mediaQueueItem = dependencyCreator
            .createSourceItem(source.config, playerConfig.remoteControlConfig)
            .toMediaInfo(ScopeProvider.V3)
            .let { MediaQueueItem.Builder(it).build() }

        // The item is inserted before the item currently at index. Out of range, itemIdAtIndex
        // gives the invalid item id, which the Cast SDK treats as append.
        remoteMediaClient.queueInsertItems(
            arrayOf(mediaQueueItem),
            remoteMediaClient.mediaQueue.itemIdAtIndex(index),
            buildEventForwardingJson()
        )
    }

    fun jumpToSource(source: Source) {
        val remoteMediaClient = getConnectedSession(castContext)
            ?.remoteMediaClient
            ?: return
        // The mapper returns a Cast queue item id, not a position. Sources with no mapped id are
        // ignored.
        val sourceIndex = castSourcesMapper.getCastIdForSource(source) ?: return

        remoteMediaClient.queueJumpToItem(sourceIndex, buildEventForwardingJson())
    }

    fun removeSource(source: Source) {
        val remoteMediaClient = getConnectedSession(castContext)
            ?.remoteMediaClient
            ?: return
        val itemId = castSourcesMapper.getCastIdForSource(source) ?: return

        remoteMediaClient.queueRemoveItem(itemId, buildEventForwardingJson())
    }

    /**
     * Only the media loader is released here.
     */
    override fun dispose() {
        castMediaLoader.release()
    }
}
