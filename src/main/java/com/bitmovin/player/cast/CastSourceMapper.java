package com.bitmovin.player.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.SourceBase2;

import kotlin.Unit;

/**
 * Maps between SourceBase2 entries and integer cast ids in both directions, with a change listener
 * hook, a flag for casting all sources, and destroy.
 */
public interface CastSourceMapper {

  SourceBase2 getSourceByCastId(int sourceId);

  Integer getCastIdForSource(Source source);

  void setChangeListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener);

  boolean isCastingAllSources();

  void destroy();

}
