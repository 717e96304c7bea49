/*
 * Dagger factory whose get builds a new a_2 on every call, while the factory itself is one
 * instance shared through the nested holder class.
 */
package com.bitmovin.player.z0;

public final class b_2 implements dagger.internal.Factory<com.bitmovin.player.z0.a_2> {

    // Holds the lazily created shared instance.
    private static final class a_2 {
        private static final b_2 a = new b_2();
    }

    public static b_2 a() {
        return a_2.a;
    }

    /**
     * Static path that get also uses, so generated code can create an a_2 without a factory
     * instance.
     */
    public static com.bitmovin.player.z0.a_2 c() {
        return new com.bitmovin.player.z0.a_2();
    }

    @Override
    public com.bitmovin.player.z0.a_2 get() {
        return c();
    }
}
