package nl.elletec.rng.events;

import nl.elletec.rng.data.entity.MenuItem;

/**
 * A bottom tab of the older main screen was chosen; source says where the click came from
 * (tracked under its analytics name). A null menu item only toggles the sliding menu.
 */
public class MenuItemClickedEvent {

    public enum Source {
        BOTTOM_TABS("bottom tabs");

        private final String analyticsName;

        Source(String analyticsName) {
            this.analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return analyticsName;
        }
    }

    private final MenuItem _menuItem;
    private final Source _source;

    public MenuItemClickedEvent(final MenuItem menuItem, final Source source) {
        _menuItem = menuItem;
        _source = source;
    }

    public MenuItem getMenuItem() {
        return _menuItem;
    }

    public Source getSource() {
        return _source;
    }
}
