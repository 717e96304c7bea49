package com.bitmovin.player.drm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import sr.k0_2;
import sr.r_2;

/**
 * Static helpers only.
 */
public final class DrmLicenseFilter {
    // Keeps the scheme data entries that match the given UUID and carry data.
    private static final List<com.bitmovin.android.exoplayer2.drm.m_2.b_2> collectLicenses(com.bitmovin.android.exoplayer2.drm.m_2 drmInitData, UUID uuid) {
        Iterable indices = hs.m_2.v(0, drmInitData.i);
        ArrayList<com.bitmovin.android.exoplayer2.drm.m_2.b_2> schemeDatas = new ArrayList<>(r_2.y(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            schemeDatas.add(drmInitData.e(((k0_2) iterator).nextInt()));
        }
        // This list is filled in the same order as schemeDatas, so the result keeps the input
        // order. Duplicates are not removed.
        Collection<com.bitmovin.android.exoplayer2.drm.m_2.b_2> matching = new ArrayList<>();
        for (com.bitmovin.android.exoplayer2.drm.m_2.b_2 schemeData : schemeDatas) {
            // An entry is dropped whenever its j is null, even if d(uuid) accepts it. If nothing
            // passes, the result is empty.
            if (schemeData.d(uuid) && schemeData.j != null) {
                matching.add(schemeData);
            }
        }
        return r_2.L0(matching);
    }

    /**
     * Public entry point that delegates to collectLicenses without adding any checks.
     */
    public static final List<com.bitmovin.android.exoplayer2.drm.m_2.b_2> filterLicenses(com.bitmovin.android.exoplayer2.drm.m_2 drmInitData, UUID uuid) {
        return collectLicenses(drmInitData, uuid);
    }
}
