/*
 * Dagger factory that supplies a RemoteVolumeProcessingService by delegating to
 * SessionModule.provideRemoteVolumeProcessingService, through either get() or the static helper.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.cast.RemoteVolumeProcessingService;

public final class ControllerProvider implements dagger.internal.Factory<RemoteVolumeProcessingService> {

    private final SessionModule module;

    public ControllerProvider(SessionModule sessionModule) {
        this.module = sessionModule;
    }

    public static RemoteVolumeProcessingService provideRemoteVolumeProcessingService(SessionModule sessionModule) {
        return sessionModule.provideRemoteVolumeProcessingService();
    }

    public static ControllerProvider create(SessionModule sessionModule) {
        return new ControllerProvider(sessionModule);
    }

    @Override
    public RemoteVolumeProcessingService get() {
        // The module is queried on every call, so each get() returns whatever the module returns
        // at that moment.
        return provideRemoteVolumeProcessingService(this.module);
    }
}
