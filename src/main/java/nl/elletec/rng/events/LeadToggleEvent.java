package nl.elletec.rng.events;

/**
 * Posted when a header opens or closes its lead, so the list can scroll along; smooth tells
 * whether to animate that scroll.
 */
public class LeadToggleEvent {
    private final boolean _smooth;

    public LeadToggleEvent(final boolean smooth) {
        _smooth = smooth;
    }

    public boolean getSmooth() {
        return _smooth;
    }
}
