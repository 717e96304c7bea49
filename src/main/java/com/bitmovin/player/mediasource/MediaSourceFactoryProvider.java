/*
 * Turns a SourceBase2 into the DataSourceFactoryHolder used for it.
 */
package com.bitmovin.player.mediasource;

import com.bitmovin.player.core.SourceBase2;

public interface MediaSourceFactoryProvider {
    DataSourceFactoryHolder createMediaSource(SourceBase2 source);
}
