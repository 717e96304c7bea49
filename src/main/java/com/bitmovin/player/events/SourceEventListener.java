package com.bitmovin.player.events;

import com.bitmovin.player.api.event.SourceEvent;

/**
 * Emitter of SourceEvent, with PrivateEvent as its second type argument.
 */
public interface SourceEventListener extends PlayerEventEmitter<SourceEvent, PrivateEvent> {

}
