/*
 * Extends CastEventHandler with the class of the value that a cast get request is expected to
 * return.
 */
package com.bitmovin.player.cast2;

import com.bitmovin.player.event.PrivateCastEvent;

public class CastGetRequest extends CastEventHandler {
    private Class returnType;

    public CastGetRequest(Class<? extends PrivateCastEvent> eventType, Class returnType) {
        super(eventType);
        this.returnType = returnType;
    }
}
