package nl.elletec.rng.events;

import nl.elletec.rng.data.entity.MenuItem;

/**
 * A menu entry was chosen; source says which menu it came from (tracked under its analytics name).
 * A null menu item only toggles the sliding menu.
 */
public class MenuSelectedEvent {

    public enum MenuSource {
        DASHBOARD("dashboard"),
        MEER_MENU("meer menu");

        private final String analyticsName;

        MenuSource(String analyticsName) {
            this.analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return analyticsName;
        }
    }

    private final MenuItem _menuItem;
    private final MenuSource _source;

    public MenuSelectedEvent(final MenuItem menuItem, final MenuSource source) {
        _menuItem = menuItem;
        _source = source;
    }

    public MenuItem getMenuItem() {
        return _menuItem;
    }

    public MenuSource getSource() {
        return _source;
    }
}
