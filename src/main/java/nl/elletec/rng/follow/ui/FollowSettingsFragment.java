package nl.elletec.rng.follow.ui;

/**
 * The settings page for notifications and following, as the settings screen and the app
 * component name it: the channel settings of its endpoints, updates, followed channels and
 * reminders.
 */
public class FollowSettingsFragment extends ChannelSettingsFragment {

	public static FollowSettingsFragment newInstance() {
		return new FollowSettingsFragment();
	}
}
