package quality

/** A playback quality the player reports when it changes. */
interface Quality
