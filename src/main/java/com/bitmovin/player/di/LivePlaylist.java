/*
 * Marks the live playlist component and its factory as plain playlist component types.
 */
package com.bitmovin.player.di;

public abstract interface LivePlaylist
  extends PlaylistComponent
{
  public static abstract interface LivePlaylistFactory
    extends PlaylistComponent.PlaylistComponentFactory
  {}
}
