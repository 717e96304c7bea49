/*
 * Dagger factory that turns a Handler into a MainPlayerEventBus. Each get call asks the provider
 * for a Handler and hands it to newInstance, which constructs a new bus every time. create only
 * wraps the provider, and newInstance can be called directly without one.
 */
package com.bitmovin.player.events;

import android.os.Handler;

public final class HandlerEventEmitterFactory implements dagger.internal.Factory<MainPlayerEventBus> {

    private final javax.inject.Provider<Handler> handlerProvider;

    public HandlerEventEmitterFactory(javax.inject.Provider<Handler> handler) {
        this.handlerProvider = handler;
    }

    @Override
    public MainPlayerEventBus get() {
        return newInstance(handlerProvider.get());
    }

    public static HandlerEventEmitterFactory create(javax.inject.Provider<Handler> handler) {
        return new HandlerEventEmitterFactory(handler);
    }

    public static MainPlayerEventBus newInstance(Handler handler) {
        return new MainPlayerEventBus(handler);
    }
}
