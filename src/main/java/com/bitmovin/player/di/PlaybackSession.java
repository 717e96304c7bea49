/*
 * Marks the playback session and its factory as plain playlist component types.
 */
package com.bitmovin.player.di;

public abstract interface PlaybackSession
  extends PlaylistComponent
{
  public static abstract interface PlaybackSessionFactory
    extends PlaylistComponent.PlaylistComponentFactory
  {}
}
