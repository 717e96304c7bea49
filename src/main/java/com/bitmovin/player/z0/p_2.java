/*
 * Extends com.bitmovin.player.f.r_2 with a lookup that returns a Thumbnail for a time given as a
 * double.
 */
package com.bitmovin.player.z0;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

public interface p_2 extends com.bitmovin.player.f.r_2 {
    Thumbnail getThumbnail(double time);
}
