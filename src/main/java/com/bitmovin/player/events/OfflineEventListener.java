/*
 * Fixes the PlayerEventEmitter type arguments to OfflineEvent and PrivateEvent and adds no
 * members.
 */
package com.bitmovin.player.events;

import com.bitmovin.player.api.event.OfflineEvent;

public interface OfflineEventListener extends PlayerEventEmitter<OfflineEvent, PrivateEvent> {

}
