package events

/** Posted on the event bus when the video player is to be reset: new content loaded, or an error seen. */
class ResetPlayerEvent
