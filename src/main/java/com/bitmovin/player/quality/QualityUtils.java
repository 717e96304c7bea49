/*
 * Looks up the quality lists a SourceStore holds for the first period whose CombinedPeriodId
 * matches a SourceKey through matchesKey. Audio and video use different rules. Audio needs a
 * matching period and a selected audio track for it, then returns that track's list. Video uses
 * the matching period's list or, when no period matches, the list of the first entry in the
 * available-video map. Either lookup can return null.
 */
package com.bitmovin.player.quality;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.audioselection.AudioSelection;
import com.bitmovin.player.source.CombinedPeriodId;
import com.bitmovin.player.source.SourceKey;
import com.bitmovin.player.source.SourceKeyMatchKt;
import com.bitmovin.player.state.SourceStore;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class QualityUtils {
   /**
    * Returns null in four cases: no period matches, no AudioSelection exists for the matched
    * period, the period has no inner map, or the inner map has no entry for the selected track.
    */
   private static final List<AudioQuality> findAudioQualities(final SourceStore sourceStore, SourceKey sourceKey) {
      Object found;
      search: {
         // Searches only the keys of available audio, so a period that appears only in the
         // selected-audio map is never found.
         Iterable periodIds = (Iterable)((Map)sourceStore.getAvailableAudio().getValue()).keySet();

         for(Object element : periodIds) {
            CombinedPeriodId it = (CombinedPeriodId)element;
            if (SourceKeyMatchKt.matchesKey(it, sourceKey)) {
               found = element;
               break search;
            }
         }

         // Reached only when the loop ends without a match; a match leaves the block through break
         // search.
         found = null;
      }

      CombinedPeriodId periodId = (CombinedPeriodId)found;
      if (periodId == null) {
         return null;
      } else {
         AudioSelection selection = (AudioSelection)((Map)sourceStore.getSelectedAudio().getValue()).get(periodId);
         if (selection == null) {
            return null;
         } else {
            // Available audio is a map from period id to a second map keyed by track; getTrack()
            // of the selection is the key into that inner map.
            Map qualitiesMap = (Map)((Map)sourceStore.getAvailableAudio().getValue()).get(periodId);
            return qualitiesMap != null ? (List)qualitiesMap.get(selection.getTrack()) : null;
         }
      }
   }

   private static final List<VideoQuality> findVideoQualities(final SourceStore sourceStore, SourceKey sourceKey) {
      Object found;
      search: {
         // When several periods match, the first one in keySet iteration order wins.
         Iterable periodIds = (Iterable)((Map)sourceStore.getAvailableVideoQualities().getValue()).keySet();
         Iterator iterator = periodIds.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Object element = iterator.next();
               CombinedPeriodId it = (CombinedPeriodId)element;
               if (!SourceKeyMatchKt.matchesKey(it, sourceKey)) {
                  continue;
               }

               found = element;
               break;
            }

            // Reached only when the iterator is exhausted without a match; a match leaves the loop
            // by the break above.
            found = null;
            break search;
         }
      }

      CombinedPeriodId periodId = (CombinedPeriodId)found;
      Object qualities;
      if (periodId == null) {
         // No matching period: fall back to the qualities of the first available period
         kotlin.Pair firstEntryQualitiesMap = (kotlin.Pair)kotlin.collections.CollectionsKt.firstOrNull(kotlin.collections.MapsKt.toList((Map)sourceStore.getAvailableVideoQualities().getValue()));
         // Which entry counts as first follows the map's iteration order; an empty map gives null.
         // Example: with entries p1 mapping to two qualities and p2 to one, and a key matching
         // neither, the two-quality list is returned when p1 iterates first.
         qualities = firstEntryQualitiesMap != null ? (List)firstEntryQualitiesMap.getSecond() : null;
      } else {
         // A matched period whose value is null returns null; the first-entry fallback is used
         // only when nothing matches.
         qualities = (List)((Map)sourceStore.getAvailableVideoQualities().getValue()).get(periodId);
      }

      return (List)qualities;
   }

   public static final List<VideoQuality> getVideoQualities(SourceStore sourceStore, SourceKey matchingSourceKey) {
      return findVideoQualities(sourceStore, matchingSourceKey);
   }

   public static final List<AudioQuality> getAudioQualities(SourceStore sourceStore, SourceKey matchingSourceKey) {
      return findAudioQualities(sourceStore, matchingSourceKey);
   }
}
