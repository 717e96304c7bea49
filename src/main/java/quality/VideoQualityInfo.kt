package quality

/** Video rendition in use: bitrate in kbps (-1 when unknown) and frame rate. */
data class VideoQualityInfo(val bitrateKbps: Int, val frameRate: Int) : Quality
