/*
 * Dagger factory that builds a c_2 from an AssetManager and a g_2. get asks both providers again
 * on every call, so each call returns a new c_2 built from whatever the providers return at that
 * moment.
 */
package com.bitmovin.player.z0;

import android.content.res.AssetManager;

import com.bitmovin.player.util.g0_2;

public final class d_2 implements dagger.internal.Factory<c_2> {
    private final javax.inject.Provider<AssetManager> a;
    private final javax.inject.Provider<g0_2> b;

    public d_2(javax.inject.Provider<AssetManager> assetManagerProvider, javax.inject.Provider<g0_2> loaderProvider) {
        this.a = assetManagerProvider;
        this.b = loaderProvider;
    }

    public static d_2 a(javax.inject.Provider<AssetManager> assetManagerProvider, javax.inject.Provider<g0_2> loaderProvider) {
        return new d_2(assetManagerProvider, loaderProvider);
    }

    /**
     * Same construction as get, for callers that already hold both dependencies and need no
     * providers.
     */
    public static c_2 a(AssetManager assetManager, g0_2 scopeProvider) {
        return new c_2(assetManager, scopeProvider);
    }

    @Override
    public c_2 get() {
        return a(this.a.get(), this.b.get());
    }
}
