/*
 * Extends j_2. Its nested a_3 contract builds an a_2 from thirteen inputs, while b accepts a new
 * r_2 value and c accepts an if_.c_2 together with an int index.
 */
package com.google.android.exoplayer2.source.dash;

import ae.r1_2;

import bg.k0_2;
import bg.v0_2;

import gf.j_2;

import java.util.List;

import zd.o1_2;

import zf.r_2;

public interface a_2 extends j_2 {
    public interface a_3 {
        a_2 a(k0_2 component, if_.c_2 trackSelection, hf.b_2 dataSourceFactory, int index, int[] indices, r_2 dashManifest, int type, long offset, boolean enabled, List<o1_2> list, e_2.c_2 chunkCallback, v0_2 transferListener, r1_2 chunkEventListener);
    }

    void b(r_2 dashManifest);

    void c(if_.c_2 trackSelection, int index);
}
