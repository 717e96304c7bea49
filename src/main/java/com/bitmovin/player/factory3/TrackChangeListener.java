/*
 * Disposable listener told about a selection change through two SourceBase2 values passed in a
 * fixed order.
 */
package com.bitmovin.player.factory3;

import com.bitmovin.player.core.Disposable;
import com.bitmovin.player.core.SourceBase2;

public abstract interface TrackChangeListener
  extends Disposable
{
  public abstract void onSelectionChanged(SourceBase2 paramSourceBase21, SourceBase2 paramSourceBase22);
}
