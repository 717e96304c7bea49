package com.bitmovin.player.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.SourceBase2;

import app.util.i0_2;

public interface CastSourceMapper {

  SourceBase2 getSourceByCastId(int sourceId);

  /**
   * Returns a boxed Integer; unboxing a null result throws NullPointerException.
   */
  Integer getCastIdForSource(Source source);

  void setChangeListener(cs.a_2<i0_2> listener);

  boolean isCastingAllSources();

  void destroy();

}
