/*
 * Resolves the two sorting colors into SubscriptionListAdapter's int fields through ContextCompat.
 * The View constructor delegates with the view's context. unbind has nothing to clear, since only
 * color values are bound.
 */
package nl.elletec.rng.follow.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

public class SubscriptionListAdapter_ViewBinding implements Unbinder {
  @Deprecated
  public SubscriptionListAdapter_ViewBinding(SubscriptionListAdapter target, View source) {
    this(target, source.getContext());
  }

  public SubscriptionListAdapter_ViewBinding(SubscriptionListAdapter target, Context context) {
    target._followSettingsSortingDefault = ContextCompat.getColor(context, R.color.followSettingsSortingDefault);
    target._followSettingsSortingSelected = ContextCompat.getColor(context, R.color.followSettingsSortingSelected);
  }

  @Override
  public void unbind() {
  }
}
