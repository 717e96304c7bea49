package com.bitmovin.player.cast

import com.bitmovin.player.cast2.CastEventRegistry
import com.bitmovin.player.casting.data.EventForwardingData
import com.bitmovin.player.json.Providers
import com.bitmovin.player.util.ComponentFactory
import com.bitmovin.player.util.ScopeProvider
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlinx.serialization.encodeToString
import org.json.JSONObject

/**
 * Checks to see whether or not the provided mediaQueueLoader represents the same media queue
 * as that which is currently loaded in the provided remoteMediaClient.
 *
 * @param remoteMediaClient - The Cast remote media client.
 * @param mediaQueueLoader - The media queue to check against the currently loaded media.
 *
 * @return A boolean indicating if the two media queues are equal in regards to content.
 */
internal suspend fun hasEqualMediaQueue(
    remoteMediaClient: RemoteMediaClient,
    mediaQueueLoader: BitmovinMediaQueue,
    receiverVersion: CastReceiverVersion,
    dependencyCreator: ComponentFactory,
    scopeProvider: ScopeProvider,
) :Boolean =
    remoteMediaClient.mediaQueue?.toQueueLoader(dependencyCreator, scopeProvider)?.use {
        // When the receiver has no queue, the result is false, so the caller loads.
        mediaQueueLoader.isMediaQueueEqual(receiverVersion, it)
    } ?: false

/**
 * Convert a Cast [MediaQueue] to a [CastMediaQueue].
 *
 * @return A [CastMediaQueue] instance.
 */
private fun MediaQueue.toQueueLoader(
    dependencyCreator: ComponentFactory,
    scopeProvider: ScopeProvider
) = dependencyCreator.createCastMediaQueue(this, scopeProvider)


/**
 * The payload lists the keys of CAST_EVENT_HANDLERS, naming the events the receiver should
 * forward.
 */
internal fun buildEventForwardingJson(): JSONObject =
    EventForwardingData(CastEventRegistry.CAST_EVENT_HANDLERS.keys.toTypedArray())
        .toJson()

/**
 * Serialized with the shared cast Json (Providers.first) and parsed back into a JSONObject, since Cast custom
 * data takes org.json objects.
 */
internal fun EventForwardingData.toJson(): JSONObject {
    val json = Providers.INSTANCE.first
    return JSONObject(json.encodeToString(this))
}
