package nl.elletec.rng.events;

/**
 * Posted on the event bus when the floating video player is to be hidden.
 */
public class HidePlayerEvent {
}
