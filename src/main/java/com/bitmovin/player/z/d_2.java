package com.bitmovin.player.z;

public interface d_2 {
    /**
     * The index is a boxed Integer, so it may be null.
     */
    void a(wa.a_2 metadata, double time, Integer index);
}
