package nl.elletec.rng.events;

/**
 * Asks the bottom tabs to show the tab of the given page as selected, without posting a click.
 */
public class HighlightTabEvent {
    private final int page;

    public HighlightTabEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
