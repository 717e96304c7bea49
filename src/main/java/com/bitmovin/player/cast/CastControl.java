/*
 * Remote control api extended with a query for whether a connection is in progress.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.api.casting.RemoteControlApi;

public interface CastControl extends RemoteControlApi {

  boolean isConnecting();

}
