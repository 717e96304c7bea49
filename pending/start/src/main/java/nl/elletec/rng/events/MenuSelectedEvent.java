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

        public final String analyticsName;

        MenuSource(String analyticsName) {
            this.analyticsName = analyticsName;
        }
    }

    public final MenuItem menuItem;
    public final MenuSource source;

    public MenuSelectedEvent(MenuItem menuItem, MenuSource source) {
        this.menuItem = menuItem;
        this.source = source;
    }
}
