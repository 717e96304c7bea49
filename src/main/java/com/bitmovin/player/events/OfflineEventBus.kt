/*
 * Bus for offline events: its public emit sends them down the public-event dispatch path.
 */
package com.bitmovin.player.events

import android.os.Handler
import com.bitmovin.player.api.event.OfflineEvent

open class OfflineEventBus(mainHandler: Handler) : AbstractEventBus<OfflineEvent, PrivateEvent>(
    handler = mainHandler,
), OfflineEventListener {

    override fun <E : OfflineEvent> emit(event: E) = dispatch(event)
}
