/*
 * Assigns six views from the inflated layout to NotificationsSettingsFragment's fields, checking
 * each against its expected class, and nulls them again in unbind. No listeners are set, so unbind
 * only clears fields. Any id missing from source makes the constructor throw.
 */
package nl.elletec.rng.follow.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

public final class NotificationsSettingsFragment_ViewBinding implements Unbinder {
  private NotificationsSettingsFragment target;

  public NotificationsSettingsFragment_ViewBinding(NotificationsSettingsFragment target,
      View source) {
    this.target = target;

    // followChannelList must be a LinearListView, the same list type SubscriptionListAdapter uses
    // for channel rows.
    target.followChannelList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.followChannelList, "field 'followChannelList'", LinearListView.class);
    target.listEndpointWithChannels = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listEndpointWithChannels, "field 'listEndpointWithChannels'", ExpandableListView.class);
    target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.noChannelsLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.noChannelsLabel, "field 'noChannelsLabel'", TextView.class);
    target.settingsMyDeviceTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.settings_my_device_title, "field 'settingsMyDeviceTitle'", TextView.class);
    target.settingsMyFollowingTagsTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.settings_my_following_tags_title, "field 'settingsMyFollowingTagsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsSettingsFragment target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followChannelList = null;
    target.listEndpointWithChannels = null;
    target.scrollView = null;
    target.noChannelsLabel = null;
    target.settingsMyDeviceTitle = null;
    target.settingsMyFollowingTagsTitle = null;
  }
}
