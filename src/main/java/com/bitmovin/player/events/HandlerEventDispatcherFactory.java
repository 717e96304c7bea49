package com.bitmovin.player.events;

import android.os.Handler;

/**
 * Builds a new PlayerEventBus on every get(), bound to whatever Handler the injected provider
 * returns at that moment.
 */
public final class HandlerEventDispatcherFactory implements eq.b_2<PlayerEventBus> {
	
	private final pr.a_2<Handler> handlerProvider;
	
	public HandlerEventDispatcherFactory(pr.a_2<Handler> handlerProvider) {
		this.handlerProvider = handlerProvider;
	}
	
	@Override
	public PlayerEventBus get() {
		return newInstance(handlerProvider.get());
	}
	
	public static HandlerEventDispatcherFactory create(pr.a_2<Handler> handlerProvider) {
		return new HandlerEventDispatcherFactory(handlerProvider);
	}
	
	public static PlayerEventBus newInstance(Handler handler) {
		return new PlayerEventBus(handler);
	}
}
