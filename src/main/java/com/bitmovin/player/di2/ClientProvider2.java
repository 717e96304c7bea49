/*
 * Dagger factory that hands out a SessionBinding taken from a ClientModule. Both get() and the
 * static provideSessionBinding call the module's method, so the two paths give the same result.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.impression.SessionBinding;

public final class ClientProvider2 implements dagger.internal.Factory<SessionBinding> {

    private final ClientModule module;

    public ClientProvider2(ClientModule clientModule) {
        this.module = clientModule;
    }

    public static SessionBinding provideSessionBinding(ClientModule clientModule) {
        return clientModule.provideSessionBinding();
    }

    public static ClientProvider2 create(ClientModule clientModule) {
        return new ClientProvider2(clientModule);
    }

    @Override
    public SessionBinding get() {
        // The module is asked again on every call, and nothing is cached here.
        return provideSessionBinding(this.module);
    }
}
