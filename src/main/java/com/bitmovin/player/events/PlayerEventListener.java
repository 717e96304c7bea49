/*
 * Fixes the PlayerEventEmitter type arguments to Event and PrivateEvent and adds no members.
 */
package com.bitmovin.player.events;

import com.bitmovin.player.api.event.Event;

public interface PlayerEventListener extends PlayerEventEmitter<Event, PrivateEvent> {

}
