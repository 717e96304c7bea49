package com.bitmovin.player.core;

import java.util.List;

/**
 * Lookup and removal of sources; adding goes through MutableSourceList instead.
 */
public interface SourceRegistry {

    Source2 getCurrentSource();

    Source2 getSourceById(String sourceId);

    Source2 getNextSource();

    Source2 removeSource(String sourceId);

    List<Source2> getSources();

}
