package com.bitmovin.player.dash;

import com.bitmovin.android.exoplayer2.source.dash.b_2;

/**
 * Injection factory that builds a new DashBaseUrlSelector from the provided b_2 on every get().
 * The parameter name dashManifest does not match its type.
 */
public final class DashSourceFactory implements eq.b_2<DashBaseUrlSelector> {
    private final pr.a_2<b_2> dashSourceProvider;

    public DashSourceFactory(pr.a_2<b_2> provider) {
        this.dashSourceProvider = provider;
    }

    @Override
    public DashBaseUrlSelector get() {
        return newInstance(this.dashSourceProvider.get());
    }

    public static DashSourceFactory create(pr.a_2<b_2> provider) {
        return new DashSourceFactory(provider);
    }

    public static DashBaseUrlSelector newInstance(b_2 dashManifest) {
        return new DashBaseUrlSelector(dashManifest);
    }
}
