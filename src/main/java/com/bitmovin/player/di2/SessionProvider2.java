/*
 * Dagger factory that returns a CastControl from SessionModule.provideCastControl. The same
 * SessionModule type also backs ControllerProvider.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.cast.CastControl;

public final class SessionProvider2 implements dagger.internal.Factory<CastControl> {

    private final SessionModule module;

    public SessionProvider2(SessionModule sessionModule) {
        this.module = sessionModule;
    }

    public static CastControl provideCastControl(SessionModule sessionModule) {
        return sessionModule.provideCastControl();
    }

    public static SessionProvider2 create(SessionModule sessionModule) {
        return new SessionProvider2(sessionModule);
    }

    @Override
    public CastControl get() {
        // Each call goes back to the module, and no CastControl is kept.
        return provideCastControl(this.module);
    }
}
