/*
 * Callback that receives a metadata object with a time value and an Integer index, which may be
 * null.
 */
package com.bitmovin.player.z;

public interface d_2 {
    void a(com.google.android.exoplayer2.metadata.Metadata metadata, double time, Integer index);
}
