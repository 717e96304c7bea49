/*
 * Two static list helpers for m_2 items. filterNewMetadata keeps, in input order, the items absent
 * from the caller's HashSet. It records each kept item in that set and converts it with
 * MetadataConverter.convertHlsScteMetadata, so the set carries state between calls.
 * shiftMetadataTimes returns new m_2 copies with b plus the offset in the middle constructor slot,
 * leaving the input list unchanged.
 */
package com.bitmovin.player.metadata;

import com.google.android.exoplayer2.source.hls.playlist.m_2;
import com.bitmovin.player.api.metadata.Metadata;
import com.bitmovin.player.support.MetadataConverter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MetadataUtils {
  public static final List filterNewMetadata(List metadata, HashSet processedMetadata) {
    return toMetadataList(metadata, processedMetadata);
  }

  // Converts only entries not seen before and remembers them as processed.
  private static final List<Metadata> toMetadataList(List<? extends m_2> metadata, HashSet<m_2> processedMetadata) {
    ArrayList<m_2> newMetadata = new ArrayList<>();
    Iterator<? extends m_2> iterator = metadata.iterator();
    while (iterator.hasNext()) {
      m_2 item = iterator.next();
      // Membership is tested before any item is added to the set. An item listed twice in one call
      // therefore passes twice and is converted twice, while later calls skip it.
      if (!processedMetadata.contains(item)) {
        newMetadata.add(item);
      }
    }

    ArrayList<Metadata> result = new ArrayList<>(r_2.y(newMetadata, 10));
    for (m_2 item : newMetadata) {
      processedMetadata.add(item);
      result.add(MetadataConverter.convertHlsScteMetadata(item));
    }
    return result;
  }

  public static final List shiftMetadataTimes(List metadata, long shiftTimeMs) {
    return shiftAllMetadata(metadata, shiftTimeMs);
  }

  private static final m_2 shiftedCopy(m_2 metadata, long shiftTimeMs) {
    return new m_2(metadata.a, shiftTimeMs, metadata.c);
  }

  private static final List<m_2> shiftAllMetadata(List<? extends m_2> list, long durationOffset) {
    ArrayList<m_2> shifted = new ArrayList<>(r_2.y(list, 10));
    for (m_2 item : list) {
      // Example: a b of 2000 with an offset of 500 gives 2500.
      shifted.add(shiftedCopy(item, item.b + durationOffset));
    }
    return shifted;
  }
}
