/*
 * Attaches to a RemoteMediaClient and can be reset.
 */
package com.bitmovin.player.cast;

public interface StatusCallback {

  void attach(com.google.android.gms.cast.framework.media.RemoteMediaClient callback);

  void reset();

}
