package com.bitmovin.player.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.bitmovin.player.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;

import com.google.android.exoplayer2.util.Clock;

/**
 * Adaptive selection whose result can be overridden on each update by an IndexSelector. With no
 * selector set, it behaves exactly like the parent.
 */
public class CustomAdaptiveTrackSelection extends AdaptiveTrackSelection {

  private IndexSelector selector;

  public static final class Factory extends AdaptiveTrackSelection.Factory {

    @Override
    protected AdaptiveTrackSelection createAdaptiveTrackSelection(TrackGroup trackGroup, int[] tracks, int type,
                                               BandwidthMeter bandwidthMeter,
                                               List<AdaptiveTrackSelection.AdaptationCheckpoint> adaptationCheckpoints) {
      // Passes the factory's configured values and clock through unchanged. Only the created type
      // differs.
      return new CustomAdaptiveTrackSelection(trackGroup, tracks, type, bandwidthMeter, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
          minDurationToRetainAfterDiscardMs, maxWidthToDiscard, maxHeightToDiscard, bandwidthFraction,
          bufferedFractionToLiveEdgeForQualityIncrease, adaptationCheckpoints, clock);
    }
  }

  public CustomAdaptiveTrackSelection(TrackGroup group,
                                int[] tracks,
                                int type,
                                BandwidthMeter bandwidthMeter,
                                long minDurationForQualityIncreaseMs,
                                long maxDurationForQualityDecreaseMs,
                                long minDurationToRetainAfterDiscardMs,
                                int maxWidthToDiscard,
                                int maxHeightToDiscard,
                                float bandwidthFraction,
                                float bufferedFractionToLiveEdgeForQualityIncrease,
                                List<AdaptiveTrackSelection.AdaptationCheckpoint> adaptationCheckpoints,
                                Clock clock) {
    super(group, tracks, type, bandwidthMeter, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
        minDurationToRetainAfterDiscardMs, maxWidthToDiscard, maxHeightToDiscard, bandwidthFraction,
        bufferedFractionToLiveEdgeForQualityIncrease, adaptationCheckpoints, clock);
  }

  @Override
  public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                  List<? extends MediaChunk> queue,
                                  MediaChunkIterator[] mediaChunkIterators) {

    // Read before super runs, because super overwrites selectedIndex and the selector needs both
    // the old and the proposed index.
    int oldSelectedIndex = this.selectedIndex;

    // First run the standard selection algorithm
    super.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);

    // Copied to a local so the whole update uses one selector, even if setSelector is called
    // during the update.
    IndexSelector selector = this.selector;
    if (selector == null) {
      // No selector set: keep the decision of the standard algorithm.
      return;
    }

    // Apply the selector to determine the present index based on the previously selected index
    // and the index chosen by the standard algorithm.
    int currentSelectedIndex = this.selectedIndex;
    // A new TrackGroup is built from the current formats on every update.
    int newSelectedIndex = selector.select(new TrackGroup(formats), oldSelectedIndex, currentSelectedIndex);

    // Ensure the new quality is within the available range, and has a valid index
    if (newSelectedIndex >= 0 && newSelectedIndex < this.length) {
      // Example: with length 4, a result of 4 or -1 is ignored and the standard algorithm's index
      // stays.
      this.selectedIndex = newSelectedIndex;
      // If the selector returns the pre-update index, reason keeps the value super set, even when
      // super had proposed a different index.
      if (oldSelectedIndex != newSelectedIndex) {
        // Mark the selection reason as custom
        reason = 10000;
      }
    }
  }

  /**
   * Passing null restores the standard behaviour. The change applies from the next
   * updateSelectedTrack call.
   */
  public void setSelector(IndexSelector selector) {
    this.selector = selector;
  }

  /**
   * A simple index-selection algorithm
   */
  public interface IndexSelector {

    /**
     * Select the new index for adaptation
     *
     * @param trackGroup The track group with formats of the representations available
     * @param currentIndex The previously selected index
     * @param engineProposedIndex The index chosen by the standard adaptive selection algorithm
     * @return The selected new track format index by the receiver
     */
    int select(TrackGroup trackGroup, int currentIndex, int engineProposedIndex);

  }

}
