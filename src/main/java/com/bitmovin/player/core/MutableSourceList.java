package com.bitmovin.player.core;

import com.bitmovin.player.di.PlaylistComponent;
import java.util.List;

/**
 * Adding side of the source list; removal is on SourceRegistry.removeSource.
 */
public interface MutableSourceList extends Disposable {

    void addSource(Source2 source);

    void insertSource(Source2 source, int index);

    void addSourceListener(PlaylistComponent playlistWrapper);

    List<Source2> getSourceList();

}
