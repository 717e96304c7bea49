package com.bitmovin.player.events;

import com.bitmovin.player.api.event.SourceEvent;

/**
 * Emitter of SourceEvent; its second type argument is left as Object.
 */
public interface SourceEventListener extends PlayerEventEmitter<SourceEvent, Object> {

}
