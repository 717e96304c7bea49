/*
 * Picks the display label for a track or quality. The default is the object's own label. When the
 * source config has a LabelingConfig with a labeler for the object's type, that labeler's result
 * replaces the default unless it is null. Any object that is neither a Quality nor a Track is
 * rejected with IllegalArgumentException.
 */
package com.bitmovin.player.support;

import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;

public class TrackLabelHelper {
	public static String getLabel(SourceConfig sourceConfig, Object track) {
		String text;
		if (track instanceof Quality) {
			text = ((Quality) track).getLabel();
		} else if (track instanceof Track) {
			text = ((Track) track).getLabel();
		} else {
			// Thrown before the config is read, so a null sourceConfig does not prevent it.
			throw new IllegalArgumentException("The argument is not of the right type");
		}
		if (sourceConfig == null) {
			return text;
		}

		LabelingConfig labelingConfig = sourceConfig.getLabelingConfig();
		if (labelingConfig == null) {
			return text;
		}

		// a label from a custom labeler takes precedence over the default label
		String newLabel = getCustomLabel(track, labelingConfig);
		return newLabel == null ? text : newLabel;
	}

	private static String getCustomLabel(Object track, LabelingConfig labelingConfig) {
		// Checked in the order audio track, subtitle track, video quality, audio quality. A type
		// whose labeler is unset falls through to the next check and finally yields null.
		if (track instanceof AudioTrack && labelingConfig.getAudioLabeler() != null) {
			return labelingConfig.getAudioLabeler().getAudioLabel((AudioTrack) track);
		}
		if (track instanceof SubtitleTrack && labelingConfig.getSubtitleLabeler() != null) {
			return labelingConfig.getSubtitleLabeler().getSubtitleLabel((SubtitleTrack) track);
		}
		if (track instanceof VideoQuality && labelingConfig.getVideoQualityLabeler() != null) {
			return labelingConfig.getVideoQualityLabeler().getVideoQualityLabel((VideoQuality) track);
		}
		if (track instanceof AudioQuality && labelingConfig.getAudioQualityLabeler() != null) {
			return labelingConfig.getAudioQualityLabeler().getAudioQualityLabel((AudioQuality) track);
		}
		return null;
	}
}
