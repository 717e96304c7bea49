/*
 * Marks the VOD playlist component and its factory as plain playlist component types.
 */
package com.bitmovin.player.di;

public abstract interface VodPlaylist
  extends PlaylistComponent
{
  public static abstract interface VodPlaylistFactory
    extends PlaylistComponent.PlaylistComponentFactory
  {}
}
