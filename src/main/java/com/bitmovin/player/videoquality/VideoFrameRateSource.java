/*
 * Something that reports the current video frame rate and can be disposed.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.core.Disposable;

public interface VideoFrameRateSource extends Disposable {
  float getCurrentVideoFrameRate();
}
