/*
 * Module whose provideSessionBinding method supplies the SessionBinding that ClientProvider2
 * returns.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.impression.SessionBinding;

public final class ClientModule {
    public final SessionBinding provideSessionBinding() {
        return null;
    }
}
