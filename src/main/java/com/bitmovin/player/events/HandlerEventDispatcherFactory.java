/*
 * Dagger factory that turns a Handler into a PlayerEventBus. Each get call asks the provider for a
 * Handler and passes it to newInstance, which constructs a new bus, so two get calls never return
 * the same bus. create only wraps the provider.
 */
package com.bitmovin.player.events;

import android.os.Handler;

public final class HandlerEventDispatcherFactory implements dagger.internal.Factory<PlayerEventBus> {
	
	private final javax.inject.Provider<Handler> handlerProvider;
	
	public HandlerEventDispatcherFactory(javax.inject.Provider<Handler> handlerProvider) {
		this.handlerProvider = handlerProvider;
	}
	
	@Override
	public PlayerEventBus get() {
		return newInstance(handlerProvider.get());
	}
	
	public static HandlerEventDispatcherFactory create(javax.inject.Provider<Handler> handlerProvider) {
		return new HandlerEventDispatcherFactory(handlerProvider);
	}
	
	public static PlayerEventBus newInstance(Handler handler) {
		return new PlayerEventBus(handler);
	}
}
