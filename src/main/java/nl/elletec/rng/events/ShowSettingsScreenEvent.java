package nl.elletec.rng.events;

import nl.elletec.rng.follow.data.SettingsScreen;

/**
 * Asks the settings screen to show one of its pages.
 */
public class ShowSettingsScreenEvent {
    private final SettingsScreen screen;

    public ShowSettingsScreenEvent(SettingsScreen screen) {
        this.screen = screen;
    }

    public SettingsScreen getScreen() {
        return screen;
    }
}
