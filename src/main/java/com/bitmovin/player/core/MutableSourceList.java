/*
 * Contract for a disposable, modifiable source list: append, insert at an index, register a
 * PlaylistComponent, and read the list.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.di.PlaylistComponent;
import java.util.List;

public interface MutableSourceList extends Disposable {

    void addSource(SourceBase source);

    void insertSource(SourceBase source, int index);

    void addSourceListener(PlaylistComponent playlistWrapper);

    List<SourceBase> getSourceList();

}
