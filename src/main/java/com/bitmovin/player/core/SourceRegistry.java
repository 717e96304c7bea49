/*
 * Lookup and removal of SourceBase items: the current one, one by id, the next one, and the full
 * list.
 */
package com.bitmovin.player.core;

import java.util.List;

public interface SourceRegistry {

    SourceBase getCurrentSource();

    SourceBase getSourceById(String sourceId);

    SourceBase getNextSource();

    SourceBase removeSource(String sourceId);

    List<SourceBase> getSources();

}
