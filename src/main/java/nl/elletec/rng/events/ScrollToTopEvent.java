/*
 * Carries one final boolean telling receivers whether the scroll should be smooth.
 */
package nl.elletec.rng.events;

public class ScrollToTopEvent {
    private final boolean _smooth;

    public ScrollToTopEvent(final boolean smooth) {
        _smooth = smooth;
    }

    public boolean isSmooth() {
        return _smooth;
    }
}
