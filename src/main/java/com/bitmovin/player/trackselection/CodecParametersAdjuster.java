package com.bitmovin.player.trackselection;

import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Adjusts the track selection parameters for a source and media period
 */
public interface CodecParametersAdjuster {

  /**
   * Takes the track selection parameters and alters them for the given source and media period
   *
   * @param parameters       the pre-set parameters
   * @param sourceId         id of the source the media period belongs to
   * @param mediaPeriodId    the media period for which new parameters are to be supplied
   * @param mappedTrackInfo  the mapped track information
   * @return                 the adjusted parameters for the track selection
   */
  DefaultTrackSelector.Parameters adjustParameters(DefaultTrackSelector.Parameters parameters,
                                  String sourceId,
                                  MediaPeriodId mediaPeriodId,
                                  MappingTrackSelector.MappedTrackInfo mappedTrackInfo
  );

}
