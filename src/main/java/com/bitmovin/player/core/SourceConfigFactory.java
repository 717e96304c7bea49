/*
 * Dagger factory for LicenseRegistry, which needs only a ScopeProvider. get() resolves
 * providerField and passes the result to the instance-taking create overload, building a new
 * registry on every call.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.util.ScopeProvider;

public final class SourceConfigFactory implements dagger.internal.Factory<LicenseRegistry> {
    private final javax.inject.Provider<ScopeProvider> providerField;

    public SourceConfigFactory(javax.inject.Provider<ScopeProvider> providerField) {
        this.providerField = providerField;
    }

    @Override
    public LicenseRegistry get() {
        return create(this.providerField.get());
    }

    public static SourceConfigFactory create(javax.inject.Provider<ScopeProvider> providerField) {
        return new SourceConfigFactory(providerField);
    }

    public static LicenseRegistry create(ScopeProvider scopeProvider) {
        return new LicenseRegistry(scopeProvider);
    }
}
