/*
 * Contract that accepts a list of j_2 entries, looks up a Thumbnail by time and e0_2 resolution,
 * and clears its state.
 */
package com.bitmovin.player.z0;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.util.e0_2;

import java.util.List;

public interface s_2 {
    void a(List<? extends j_2> list);

    Thumbnail a(double time, e0_2 resolution);

    void clear();
}
