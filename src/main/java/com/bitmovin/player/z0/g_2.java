/*
 * Dagger factory for e_2, which takes fourteen dependencies. Generated code gets the factory
 * through the static provider-taking a, and each get call resolves every provider and passes the
 * results to the static a that calls e_2's constructor. The provider fields are matched to
 * constructor arguments only by position, so the order of parameters, assignments and the get call
 * must agree.
 */
package com.bitmovin.player.z0;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.b1_2;
import com.bitmovin.player.state.y_2;
import com.bitmovin.player.util.g0_2;
import com.bitmovin.player.util.u_2;
import com.bitmovin.player.util.x_2;

public final class g_2 implements dagger.internal.Factory<e_2> {
    /**
     * Fields are declared out of letter order, but the constructor fills a through n from its
     * parameters in that order and get reads them a through n. That letter order, not the
     * declaration order, decides which provider feeds which e_2 argument.
     */
    private final javax.inject.Provider<com.bitmovin.player.b1.a_2> k;
    private final javax.inject.Provider<com.bitmovin.player.v.a_2> f;
    private final javax.inject.Provider<String> a;
    private final javax.inject.Provider<y_2> c;
    private final javax.inject.Provider<b1_2> d;
    private final javax.inject.Provider<PlayerConfig> e;
    private final javax.inject.Provider<u_2> g;
    private final javax.inject.Provider<com.bitmovin.player.p.h_2> h;
    private final javax.inject.Provider<s_2> i;
    private final javax.inject.Provider<com.bitmovin.player.c1.e_2> j;
    private final javax.inject.Provider<com.bitmovin.player.a1.a_2> l;
    private final javax.inject.Provider<x_2> m;
    private final javax.inject.Provider<com.bitmovin.player.h0.d_2> n;
    private final javax.inject.Provider<g0_2> b;

    /**
     * The parameter names here differ from those in the static a that builds e_2. Each provider's
     * type and position, not its name, ties it to an argument.
     */
    public g_2(javax.inject.Provider<String> idProvider, javax.inject.Provider<g0_2> sourceProvider, javax.inject.Provider<y_2> configProvider, javax.inject.Provider<b1_2> playerStateProvider, javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<com.bitmovin.player.v.a_2> analyticsProvider, javax.inject.Provider<u_2> mediaProvider, javax.inject.Provider<com.bitmovin.player.p.h_2> eventBusProvider, javax.inject.Provider<s_2> thumbnailProvider, javax.inject.Provider<com.bitmovin.player.c1.e_2> trackProvider, javax.inject.Provider<com.bitmovin.player.b1.a_2> adProvider, javax.inject.Provider<com.bitmovin.player.a1.a_2> subtitleProvider, javax.inject.Provider<x_2> sessionProvider, javax.inject.Provider<com.bitmovin.player.h0.d_2> dataProvider) {
        this.a = idProvider;
        this.b = sourceProvider;
        this.c = configProvider;
        this.d = playerStateProvider;
        this.e = playerConfigProvider;
        this.f = analyticsProvider;
        this.g = mediaProvider;
        this.h = eventBusProvider;
        this.i = thumbnailProvider;
        this.j = trackProvider;
        this.k = adProvider;
        this.l = subtitleProvider;
        this.m = sessionProvider;
        this.n = dataProvider;
    }

    /**
     * Entry point for generated code. It only wraps the providers and resolves nothing until get
     * is called.
     */
    public static g_2 a(javax.inject.Provider<String> idProvider, javax.inject.Provider<g0_2> sourceProvider, javax.inject.Provider<y_2> configProvider, javax.inject.Provider<b1_2> playerStateProvider, javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<com.bitmovin.player.v.a_2> analyticsProvider, javax.inject.Provider<u_2> mediaProvider, javax.inject.Provider<com.bitmovin.player.p.h_2> eventBusProvider, javax.inject.Provider<s_2> thumbnailProvider, javax.inject.Provider<com.bitmovin.player.c1.e_2> trackProvider, javax.inject.Provider<com.bitmovin.player.b1.a_2> adProvider, javax.inject.Provider<com.bitmovin.player.a1.a_2> subtitleProvider, javax.inject.Provider<x_2> sessionProvider, javax.inject.Provider<com.bitmovin.player.h0.d_2> dataProvider) {
        return new g_2(idProvider, sourceProvider, configProvider, playerStateProvider, playerConfigProvider, analyticsProvider, mediaProvider, eventBusProvider, thumbnailProvider, trackProvider, adProvider, subtitleProvider, sessionProvider, dataProvider);
    }

    /**
     * Builds an e_2 directly from already resolved values, passing them through in the same order
     * as they arrive.
     */
    public static e_2 a(String id, g0_2 scopeProvider, y_2 configStateHolder, b1_2 sourceRegistry, PlayerConfig playerConfig, com.bitmovin.player.v.a_2 playerEngine, u_2 resolutionProvider, com.bitmovin.player.p.h_2 sourceErrorListener, s_2 thumbnailController, com.bitmovin.player.c1.e_2 sessionManager, com.bitmovin.player.b1.a_2 imageMediaPlaylistParser, com.bitmovin.player.a1.a_2 dashThumbnailProvider, x_2 headerParser, com.bitmovin.player.h0.d_2 trackLabelFormatter) {
        return new e_2(id, scopeProvider, configStateHolder, sourceRegistry, playerConfig, playerEngine, resolutionProvider, sourceErrorListener, thumbnailController, sessionManager, imageMediaPlaylistParser, dashThumbnailProvider, headerParser, trackLabelFormatter);
    }

    @Override
    public e_2 get() {
        // Each call invokes every provider exactly once, in the order a through n. Reordering
        // these arguments would hand values to the wrong e_2 constructor slots, or fail to compile
        // where the types differ.
        return a(this.a.get(), this.b.get(), this.c.get(), this.d.get(), this.e.get(), this.f.get(), this.g.get(), this.h.get(), this.i.get(), this.j.get(), this.k.get(), this.l.get(), this.m.get(), this.n.get());
    }
}
