/*
 * Extends DefaultTrackSelector with codec priority lists, per-source parameter adjustment and
 * custom index selectors for adaptive tracks. Callers configure it through setters: priority maps
 * keyed by codec prefix, an optional CodecParametersAdjuster, video and audio IndexSelectors, and
 * an UnsupportedTrackListener. During selection, the superclass calls the overridden hooks for
 * parameters and codec priorities. After the standard pass, selectTracks gives each
 * CustomAdaptiveTrackSelection the selector that matches its renderer type. refresh calls the
 * superclass invalidate so that tracks are selected again.
 */
package com.bitmovin.player.trackselection;

import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.bitmovin.player.timeline.TimelineUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CodecTrackSelector extends DefaultTrackSelector {
  public interface UnsupportedTrackListener {
    /**
     * Called when a track is not supported for adaptation
     * @param message information on the affected track
     * @param format format of the non-supported track
     */
    void onTrackNotSupported(String message, Format format);
  }

  /**
   * The map reference set by setAudioCodecPriorities is used directly, so the put and remove
   * methods below change that same map.
   */
  private Map<String, List<String>> audioCodecPriorities;

  private Map<String, List<String>> videoCodecPriorities;

  /**
   * A selector is attached only to CustomAdaptiveTrackSelection instances; while it is null, the
   * engine's proposed index stays in place.
   */
  private CustomAdaptiveTrackSelection.IndexSelector videoSelector;

  private CustomAdaptiveTrackSelection.IndexSelector audioSelector;

  /**
   * Optional; when it is null, getParameters returns the superclass parameters unchanged.
   */
  private CodecParametersAdjuster parametersAdjuster;

  public void setParametersAdjuster(CodecParametersAdjuster parametersAdjuster) {
    this.parametersAdjuster = parametersAdjuster;
  }

  public void putAudioCodecPriorities(String codec, List<String> audioCodecPriorities) {
    this.audioCodecPriorities.put(codec, audioCodecPriorities);
  }

  public void removeAudioCodecPriorities(String codec) {
    this.audioCodecPriorities.remove(codec);
  }

  public void setAudioCodecPriorities(Map<String, List<String>> audioCodecPriorities) {
    this.audioCodecPriorities = audioCodecPriorities;
  }

  public void putVideoCodecPriorities(String codec, List<String> videoCodecPriorities) {
    this.videoCodecPriorities.put(codec, videoCodecPriorities);
  }

  public void setVideoCodecPriorities(Map<String, List<String>> videoCodecPriorities) {
    this.videoCodecPriorities = videoCodecPriorities;
  }

  public void removeVideoCodecPriorities(String codec) {
    this.videoCodecPriorities.remove(codec);
  }

  public void setVideoSelector(CustomAdaptiveTrackSelection.IndexSelector videoSelector) {
    this.videoSelector = videoSelector;
  }

  public void setAudioSelector(CustomAdaptiveTrackSelection.IndexSelector audioSelector) {
    this.audioSelector = audioSelector;
  }

  private UnsupportedTrackListener unsupportedTrackListener;

  public void setUnsupportedTrackListener(UnsupportedTrackListener unsupportedTrackListener) {
    this.unsupportedTrackListener = unsupportedTrackListener;
  }

  public CodecTrackSelector(ExoTrackSelection.Factory trackSelectionFactory) {
    super(Parameters.X, trackSelectionFactory);
  }

  /**
   * Invalidates the current track selections of this {@link CodecTrackSelector}
   * by calling the invalidate method of the super class.
   */
  public void refresh() {
    super.invalidate();
  }

  @Override
  protected List<String> getAudioCodecPriorities(String codecPrefix) {
    List<String> codecs = audioCodecPriorities.get(codecPrefix);
    // A prefix without an entry yields an empty list rather than null.
    return codecs == null ? Collections.<String>emptyList() : codecs;
  }

  @Override
  protected Parameters getParameters(MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline,
      MappedTrackInfo mappedTrackInfo) {
    final Parameters parameters = super.getParameters(mediaPeriodId, timeline, mappedTrackInfo);

    // The adjuster is consulted only when the timeline maps this media period to a source id and
    // an adjuster is set; otherwise the superclass parameters pass through.
    final String sourceId = TimelineUtils.getSourceIdForMediaPeriod(timeline, mediaPeriodId);
    if (sourceId == null || parametersAdjuster == null) {
      return parameters;
    }

    return parametersAdjuster.adjustParameters(parameters, sourceId, mediaPeriodId, mappedTrackInfo);
  }

  @Override
  protected List<String> getVideoCodecPriorities(String codecPrefix) {
    List<String> codecs = videoCodecPriorities.get(codecPrefix);
    // As with audio, an unknown prefix gives an empty list instead of null.
    return codecs == null ? Collections.<String>emptyList() : codecs;
  }

  @Override
  protected void onTrackNotSupportedForAdaptation(String codecPrefix, Format format) {
    // With no listener registered, unsupported tracks are dropped silently; the codec prefix is
    // passed on as the message.
    if (unsupportedTrackListener != null) {
      unsupportedTrackListener.onTrackNotSupported(codecPrefix, format);
    }
  }

  @Override
  protected Pair<RendererConfiguration[], ExoTrackSelection[]> selectTracks(
      MappedTrackInfo mappedTrackInfo,
      int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeAdaptationSupports,
      MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline,
      Boolean tunneling)
      throws ExoPlaybackException {

    // Run the standard track selection
    Pair<RendererConfiguration[], ExoTrackSelection[]> trackSelectionOverrides = super.selectTracks(
        mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, mediaPeriodId, timeline, tunneling);

    // In tunneling mode, the standard selections are returned without attaching any selector.
    if (tunneling) {
      return trackSelectionOverrides;
    }

    // Selections are indexed by renderer, so i also names the renderer whose type picks the
    // selector; null and non-custom selections fail the instanceof test and are skipped.
    for (int i = 0; i < trackSelectionOverrides.second.length; ++i) {
      ExoTrackSelection selection = trackSelectionOverrides.second[i];
      if (selection instanceof CustomAdaptiveTrackSelection) {
        int trackType = mappedTrackInfo.getRendererType(i);

        switch (trackType) {
          // Types 2 and 1 match ExoPlayer's C.TRACK_TYPE_VIDEO and C.TRACK_TYPE_AUDIO; selections
          // for other renderer types are left untouched.
          case 2: // video
            ((CustomAdaptiveTrackSelection) selection).setSelector(videoSelector);
            break;
          case 1: // audio
            ((CustomAdaptiveTrackSelection) selection).setSelector(audioSelector);
            break;
          default:
            break;
        }
      }

    }

    // The same pair from the superclass is returned, now with selectors set on its custom
    // selections.
    return trackSelectionOverrides;
  }
}
