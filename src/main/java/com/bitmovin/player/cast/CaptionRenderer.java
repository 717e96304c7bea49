/*
 * Disposable component that is pointed at a SourceBase2 through setSource.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.core.Disposable;
import com.bitmovin.player.core.SourceBase2;

public interface CaptionRenderer extends Disposable {

  void setSource(SourceBase2 source);

}
