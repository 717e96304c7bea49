/*
 * Dagger factory that returns a new ScopeProviderImpl, and with it a new dispatcher set, on every
 * get. The factory itself is one holder-held instance.
 */
package com.bitmovin.player.util;

public final class ScopeProviderFactory implements dagger.internal.Factory<ScopeProviderImpl> {
    @Override
    public ScopeProviderImpl get() {
        return create();
    }

    public static ScopeProviderImpl create() {
        return new ScopeProviderImpl();
    }

    public static ScopeProviderFactory getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final ScopeProviderFactory INSTANCE = new ScopeProviderFactory();
    }
}
