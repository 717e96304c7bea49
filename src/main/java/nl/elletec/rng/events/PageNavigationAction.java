package nl.elletec.rng.events;

/**
 * Asks the list to load the page at nextPage (the pager's next-page url).
 */
public class PageNavigationAction {
    private final String _nextPage;

    public PageNavigationAction(final String nextPage) {
        _nextPage = nextPage;
    }

    public String getNextPage() {
        return _nextPage;
    }
}
