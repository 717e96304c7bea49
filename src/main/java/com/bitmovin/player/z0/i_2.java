/*
 * Dagger factory that returns a new h_2 on each get call, while the factory itself is kept as one
 * instance in a nested holder class.
 */
package com.bitmovin.player.z0;

public final class i_2 implements dagger.internal.Factory<h_2> {

    // Holds the lazily created shared instance.
    private static final class a_2 {
        private static final i_2 a = new i_2();
    }

    public static i_2 a() {
        return a_2.a;
    }

    public static h_2 c() {
        return new h_2();
    }

    @Override
    public h_2 get() {
        return c();
    }
}
