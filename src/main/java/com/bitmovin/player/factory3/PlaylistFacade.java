/*
 * Declares a playlist facade type that adds nothing to PlaylistApi.
 */
package com.bitmovin.player.factory3;

import com.bitmovin.player.api.playlist.PlaylistApi;

public abstract interface PlaylistFacade
  extends PlaylistApi
{}
