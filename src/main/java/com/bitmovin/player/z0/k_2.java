/*
 * Contract that produces a Thumbnail for a time from an r_2 and an o_2 value.
 */
package com.bitmovin.player.z0;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

public interface k_2 {
    Thumbnail a(double time, r_2 tileData, o_2 segmentData);
}
