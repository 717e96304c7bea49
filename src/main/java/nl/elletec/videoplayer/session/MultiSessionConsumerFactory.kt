/*
 * Merges several session consumer factories into one: each factory is asked in list order, and the
 * consumers it returns are wrapped into one fan-out collection.
 */
package nl.elletec.videoplayer.session

import android.content.Context
import nl.elletec.videoplayer.content.VideoContent

class MultiSessionConsumerFactory(
    private val factories: List<SessionConsumerFactory>
) : SessionConsumerFactory {

    override fun create(context: Context, videoContent: VideoContent): SessionConsumer? {
        val sessionConsumers =
            factories.mapNotNull { it.create(context, videoContent) }

        // Returns null rather than an empty collection when no factory produced a consumer.
        return if (sessionConsumers.isEmpty()) null else SessionConsumerCollection(
            sessionConsumers
        )
    }
}
