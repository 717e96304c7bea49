/*
 * Implements ScopeProvider only by delegating both primary and secondary to the interface's
 * DefaultImpls, passing itself.
 */
package scope;

import kotlinx.coroutines.k0_2;

public final class ScopeHolder implements ScopeProvider {
    @Override
    public k0_2 primary() {
        return ScopeProvider.DefaultImpls.primary(this);
    }

    @Override
    public k0_2 secondary() {
        return ScopeProvider.DefaultImpls.secondary(this);
    }
}
