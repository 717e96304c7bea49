package com.bitmovin.player.drm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

/**
 * Static helpers only.
 */
public final class DrmLicenseFilter {
    // Keeps the scheme data entries that match the given UUID and carry data.
    private static final List<com.google.android.exoplayer2.drm.DrmInitData.SchemeData> collectLicenses(com.google.android.exoplayer2.drm.DrmInitData drmInitData, UUID uuid) {
        Iterable indices = kotlin.ranges.RangesKt.until(0, drmInitData.schemeDataCount);
        ArrayList<com.google.android.exoplayer2.drm.DrmInitData.SchemeData> schemeDatas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            schemeDatas.add(drmInitData.get(((IntIterator) iterator).nextInt()));
        }
        // This list is filled in the same order as schemeDatas, so the result keeps the input
        // order. Duplicates are not removed.
        Collection<com.google.android.exoplayer2.drm.DrmInitData.SchemeData> matching = new ArrayList<>();
        for (com.google.android.exoplayer2.drm.DrmInitData.SchemeData schemeData : schemeDatas) {
            // An entry is dropped whenever its data is null, even if matches(uuid) accepts it. If nothing
            // passes, the result is empty.
            if (schemeData.matches(uuid) && schemeData.data != null) {
                matching.add(schemeData);
            }
        }
        return CollectionsKt.toList(matching);
    }

    /**
     * Public entry point that delegates to collectLicenses without adding any checks.
     */
    public static final List<com.google.android.exoplayer2.drm.DrmInitData.SchemeData> filterLicenses(com.google.android.exoplayer2.drm.DrmInitData drmInitData, UUID uuid) {
        return collectLicenses(drmInitData, uuid);
    }
}
