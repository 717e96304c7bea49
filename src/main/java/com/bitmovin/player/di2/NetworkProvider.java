/*
 * Dagger factory for a PermissionHandler. Both get() and the static providePermissionHandler defer
 * to NetworkModule2, so the handler always comes from that module's method.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.license.PermissionHandler;

public final class NetworkProvider implements dagger.internal.Factory<PermissionHandler> {

    private final NetworkModule2 module;

    public NetworkProvider(NetworkModule2 networkModule2) {
        this.module = networkModule2;
    }

    public static PermissionHandler providePermissionHandler(NetworkModule2 networkModule2) {
        return networkModule2.providePermissionHandler();
    }

    public static NetworkProvider create(NetworkModule2 networkModule2) {
        return new NetworkProvider(networkModule2);
    }

    @Override
    public PermissionHandler get() {
        // The module is queried on every call, and no handler is kept here.
        return providePermissionHandler(this.module);
    }
}
