package com.bitmovin.player.buffer;

import app.util.i0_2;

public interface BufferRangeUpdateService {
  /**
   * Returns Object, so callers get no typed result from update.
   */
  Object update(vr.d_2<? super i0_2> continuation);
}
