/*
 * Module supplying the PermissionHandler that NetworkProvider hands out.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.license.PermissionHandler;

public final class NetworkModule2 {
    public final PermissionHandler providePermissionHandler() {
        return null;
    }
}
