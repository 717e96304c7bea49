/*
 * Callback type whose single method, accept, takes one event of a PrivateEvent subtype.
 */
package com.bitmovin.player.events;

public interface EventConsumer<E extends PrivateEvent> {
	void accept(E e);
}
