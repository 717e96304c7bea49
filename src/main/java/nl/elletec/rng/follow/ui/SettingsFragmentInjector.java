/*
 * Declares one inject method that takes the NewSettingsFragment instance to fill.
 */
package nl.elletec.rng.follow.ui;

public interface SettingsFragmentInjector {
    void inject(NewSettingsFragment instance);
}
