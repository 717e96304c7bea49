/*
 * Declares the operations on one piece of offline content: reading its source config, options and
 * storage use, processing it with given options, and controlling its lifecycle through release,
 * suspend, resume and deleteAll.
 */
package com.bitmovin.player.offline4;

import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;

import kotlin.Unit;

public interface OfflineContent2 {
    void deleteAll();

    OfflineSourceConfig getOfflineSourceConfig();

    i0_2 getOptions();

    long getUsedStorage();

    void process(OfflineContentOptions offlineContentOptions);

    void release();

    void resume();

    void suspend();
}
