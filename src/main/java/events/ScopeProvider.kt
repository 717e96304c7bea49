package events

/** Posted on the event bus, together with [ResetPlayerEvent], when the video player's scope starts anew. */
class ScopeProvider
