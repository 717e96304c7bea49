package nl.elletec.rng.events;

/** Asks the tab bar to mark the tab of the given page as the selected one. */
public class HighlightTabEvent {

    private final int _page;

    public HighlightTabEvent(int page) {
        _page = page;
    }

    public int getPage() {
        return _page;
    }
}
