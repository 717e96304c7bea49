package nl.elletec.rng.events;

/**
 * The consent data has been loaded; success is false when loading failed.
 */
public class ConsentDataLoadedEvent {
    private final boolean success;

    public ConsentDataLoadedEvent(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
