/*
 * Module supplying CastControl and RemoteVolumeProcessingService, which SessionProvider2 and
 * ControllerProvider read respectively.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.cast.CastControl;
import com.bitmovin.player.cast.RemoteVolumeProcessingService;

public final class SessionModule {
    public final CastControl provideCastControl() {
        return null;
    }

    public final RemoteVolumeProcessingService provideRemoteVolumeProcessingService() {
        return null;
    }
}
