/*
 * Declares one inject method that takes the NotificationsSettingsFragment instance to fill.
 */
package nl.elletec.rng.follow.ui;

public interface NotificationsSettingsInjector {
    void inject(NotificationsSettingsFragment instance);
}
