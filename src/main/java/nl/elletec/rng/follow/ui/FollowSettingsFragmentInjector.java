/*
 * Single-method interface for injecting dependencies into a ChannelSettingsFragment.
 */
package nl.elletec.rng.follow.ui;

public interface FollowSettingsFragmentInjector {
  void injectFollowSettingsFragment(ChannelSettingsFragment channelSettingsFragment);
}
