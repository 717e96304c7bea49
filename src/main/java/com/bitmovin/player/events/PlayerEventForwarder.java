package com.bitmovin.player.events;

/**
 * A source event emitter that also supports removing matching player listeners.
 */
public interface PlayerEventForwarder extends SourceEventListener {

	void offMatching(PlayerEventListener listener);

}
