package com.bitmovin.player.z0;

public interface l_2 {
    /**
     * The return type is Object; the continuation accepts n_2 values.
     */
    Object a(String url, vr.d_2<? super n_2> continuation);
}
