package nl.elletec.rng.events;

/**
 * Asks the main screen to open or close its sliding menu; open is the state wanted.
 */
public class DrawerEvent {

    private final boolean open;

    public DrawerEvent(boolean open) {
        this.open = open;
    }

    public boolean getOpen() {
        return open;
    }

    public boolean isOpen() {
        return open;
    }
}
