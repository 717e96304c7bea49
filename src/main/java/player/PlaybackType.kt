package player

/** Whether a player plays a clip with a fixed duration or a live stream. */
enum class PlaybackType { VOD, LIVE }
