/*
 * Binds NewSettingsFragment's views on construction and undoes the binding in unbind. The
 * constructor looks up five views by id in source and stores them in the fragment's fields with a
 * type check. The notifications and privacy text views also get click listeners that call the
 * fragment's handlers. It must run after the layout is inflated, since each lookup throws when an
 * id is missing.
 */
package nl.elletec.rng.follow.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public final class NewSettingsFragment_ViewBinding implements Unbinder {
  private NewSettingsFragment target;

  /**
   * Kept only so unbind can remove the click listener; the privacy view field below works the same
   * way.
   */
  private View settingsNotificationsButtonView;

  private View settingsPrivacyConsentView;

  public NewSettingsFragment_ViewBinding(final NewSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.settingsNotificationsButton, "field 'settingsNotificationsButton'");
    target.settingsNotificationsButton = butterknife.internal.Utils.castView(view, R.id.settingsNotificationsButton, "field 'settingsNotificationsButton'", TextView.class);
    settingsNotificationsButtonView = view;
    // A debouncing listener ignores taps that arrive before the main thread has re-enabled it
    // after the previous click.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsNotificationsButtonClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.settingsPrivacyConsent, "field 'settingsPrivacyConsent'");
    target.settingsPrivacyConsent = butterknife.internal.Utils.castView(view, R.id.settingsPrivacyConsent, "field 'settingsPrivacyConsent'", TextView.class);
    settingsPrivacyConsentView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyConsentButtonClicked();
      }
    });
    target.darkModeSwitchTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.darkModeSwitchTitle, "field 'darkModeSwitchTitle'", TextView.class);
    target.darkModeSwitch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.darkModeSwitch, "field 'darkModeSwitch'", SwitchCompat.class);
    target.settingsList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.settingsList, "field 'settingsList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws at the check above instead of touching
    // the fields again.
    this.target = null;

    target.settingsNotificationsButton = null;
    target.settingsPrivacyConsent = null;
    target.darkModeSwitchTitle = null;
    target.darkModeSwitch = null;
    target.settingsList = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    settingsNotificationsButtonView.setOnClickListener(null);
    settingsNotificationsButtonView = null;
    settingsPrivacyConsentView.setOnClickListener(null);
    settingsPrivacyConsentView = null;
  }
}
