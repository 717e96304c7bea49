package com.bitmovin.player.events;

/**
 * A source event emitter that also forwards its events to the player's emitter.
 */
public interface PlayerEventForwarder extends SourceEventListener {

	void setPlayerEventEmitter(PlayerEventListener listener);

}
