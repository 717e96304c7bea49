package nl.elletec.rng.events;

/**
 * Asks the list to scroll so that screen position y ends up at the top of the list.
 */
public class ScrollCoordToTopEvent {
    private final int _y;

    public ScrollCoordToTopEvent(final int y) {
        _y = y;
    }

    public int getY() {
        return _y;
    }
}
