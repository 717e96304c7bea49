/*
 * Wraps one PrivateEvent subclass, stored at construction, that a named cast entry maps to.
 */
package com.bitmovin.player.cast2;

import com.bitmovin.player.events.PrivateEvent;

public class CastEventHandler {
    private Class<? extends PrivateEvent> eventType;

    public CastEventHandler(Class<? extends PrivateEvent> eventType) {
        this.eventType = eventType;
    }
}
