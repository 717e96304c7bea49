package nl.elletec.rng.events;

/**
 * Posted (sticky) when what the content screens show has to be drawn again, such as after a
 * colour-mode or consent change.
 */
public class InvalidateContentEvent {
}
