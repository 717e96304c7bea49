package com.bitmovin.player.core;

import com.bitmovin.player.util.ScopeProvider;

/**
 * Despite the class name, get() builds a new LicenseRegistry from the ScopeProvider on every call.
 */
public final class SourceConfigFactory implements eq.b_2<LicenseRegistry> {
    private final pr.a_2<ScopeProvider> providerField;

    public SourceConfigFactory(pr.a_2<ScopeProvider> providerField) {
        this.providerField = providerField;
    }

    @Override
    public LicenseRegistry get() {
        return create(this.providerField.get());
    }

    public static SourceConfigFactory create(pr.a_2<ScopeProvider> providerField) {
        return new SourceConfigFactory(providerField);
    }

    public static LicenseRegistry create(ScopeProvider scopeProvider) {
        return new LicenseRegistry(scopeProvider);
    }
}
