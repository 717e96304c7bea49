package nl.elletec.rng.events;

import nl.elletec.rng.data.entity.MenuItem;

/**
 * Posted when a menu item is chosen, with the menu it was chosen in.
 */
public class MenuSelectedEvent {
    public enum MenuSource { DASHBOARD, MEER_MENU }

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
