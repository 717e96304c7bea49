/*
 * Dagger factory that builds a DashBaseUrlSelector from the b_2 value its provider supplies. get
 * pulls a value from the provider on each call and passes it to newInstance, so every call returns
 * a new selector. create only wraps the provider.
 */
package com.bitmovin.player.dash;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;

public final class DashSourceFactory implements dagger.internal.Factory<DashBaseUrlSelector> {
    private final javax.inject.Provider<b_2> dashSourceProvider;

    public DashSourceFactory(javax.inject.Provider<b_2> provider) {
        this.dashSourceProvider = provider;
    }

    @Override
    public DashBaseUrlSelector get() {
        return newInstance(this.dashSourceProvider.get());
    }

    public static DashSourceFactory create(javax.inject.Provider<b_2> provider) {
        return new DashSourceFactory(provider);
    }

    public static DashBaseUrlSelector newInstance(b_2 dashManifest) {
        return new DashBaseUrlSelector(dashManifest);
    }
}
