/*
 * Groups what one playlist needs: a source factory, a MutableSourceList returned by
 * getPlaylistController and a PlaylistContext returned by getPlaylistBuilder. Its nested factory
 * creates one component per PlaylistConfig.
 */
package com.bitmovin.player.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.MutableSourceList;
import com.bitmovin.player.core.PlaylistContext;

public abstract interface PlaylistComponent
{
  public abstract SourceHolder.SourceFactory getSourceFactory();
  
  public abstract MutableSourceList getPlaylistController();
  
  public abstract PlaylistContext getPlaylistBuilder();
  
  public static abstract interface PlaylistComponentFactory
  {
    public abstract PlaylistComponent create(PlaylistConfig paramPlaylistConfig);
  }
}
