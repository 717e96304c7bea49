/*
 * Supplies the dispatcher set and builds coroutine scopes from it, optionally named; the
 * no-argument form forwards a null name.
 */
package com.bitmovin.player.util;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeProvider {
    CoroutineScopes getDispatchers();

    CoroutineScope createMainScope(String name);

    /**
     * A main scope without a name (the name's default).
     */
    default CoroutineScope createMainScope() {
        return createMainScope(null);
    }

    public static final class Defaults {
        public static CoroutineScope createMainScope(ScopeProvider scopeProvider, String name, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createMainScope");
            } else {
                // Bit 1 of mask marks the name as omitted, which gives null, so the scope gets no
                // CoroutineName; a non-null marker is rejected.
                if ((mask & 1) != 0) {
                    name = null;
                }

                return scopeProvider.createMainScope(name);
            }
        }
    }
}
