/*
 * Copies a manifest with a replacement UTC timing element. withUtcTiming collects the periods
 * through source.d for indices below source.e(), then builds a new c_2 from the source's other
 * fields, with timing placed in the slot after l.
 */
package com.bitmovin.player.dash;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;

import java.util.ArrayList;
import java.util.List;

public final class UtcTimingInjector {
    public static c_2 withUtcTiming(c_2 source, o_2 timing) {
        // Only the list is new: the period objects themselves are shared with the source manifest.
        List<g_2> periods = new ArrayList<>();
        for (int i = 0; i < source.e(); i++) {
            periods.add(source.d(i));
        }
        return new c_2(source.a, source.b, source.c, source.d, source.e, source.f, source.g, source.h, source.l, timing, source.j, source.k, periods);
    }
}
