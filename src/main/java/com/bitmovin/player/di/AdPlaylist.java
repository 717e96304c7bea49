/*
 * Marks the ad playlist component and its factory as playlist component types, adding no members.
 */
package com.bitmovin.player.di;

public abstract interface AdPlaylist
  extends PlaylistComponent
{
  public static abstract interface AdPlaylistFactory
    extends PlaylistComponent.PlaylistComponentFactory
  {}
}
