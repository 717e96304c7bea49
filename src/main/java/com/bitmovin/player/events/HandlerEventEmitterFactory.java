package com.bitmovin.player.events;

import android.os.Handler;

/**
 * Builds a new MainPlayerEventBus on every get(), bound to whatever Handler the injected provider
 * returns at that moment.
 */
public final class HandlerEventEmitterFactory implements eq.b_2<MainPlayerEventBus> {

    private final pr.a_2<Handler> handlerProvider;

    public HandlerEventEmitterFactory(pr.a_2<Handler> handler) {
        this.handlerProvider = handler;
    }

    @Override
    public MainPlayerEventBus get() {
        return newInstance(handlerProvider.get());
    }

    public static HandlerEventEmitterFactory create(pr.a_2<Handler> handler) {
        return new HandlerEventEmitterFactory(handler);
    }

    public static MainPlayerEventBus newInstance(Handler handler) {
        return new MainPlayerEventBus(handler);
    }
}
