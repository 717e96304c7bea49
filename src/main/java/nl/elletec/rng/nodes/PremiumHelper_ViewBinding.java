/*
 * ButterKnife binding for PremiumHelper. The constructor finds views under the given source view
 * and reads dimensions and strings from that view's resources into the helper's fields. unbind
 * releases only the view references.
 */
package nl.elletec.rng.nodes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.elletec.rng.R;

public class PremiumHelper_ViewBinding implements Unbinder {
  private PremiumHelper target;

  public PremiumHelper_ViewBinding(PremiumHelper target, View source) {
    this.target = target;

    // The recycler view is required, so the lookup throws when it is absent; the top container is
    // optional and is left null when it is not found.
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._topContainer = Utils.findOptionalViewAsType(source, R.id.topContainer, "field '_topContainer'", FrameLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Converted to whole pixels for use as layout heights.
    target._premiumWallWithGradientHeight = res.getDimensionPixelSize(R.dimen.premium_wall_with_gradient_height);
    target._premiumNotificationHeight = res.getDimensionPixelSize(R.dimen.premium_notification_height);
    target._premiumNotificationTextVideo = res.getString(R.string.premium_notification_text_video);
    target._premiumNotificationTextArticle = res.getString(R.string.premium_notification_text_article);
    target._premiumNotificationClickableText = res.getString(R.string.premium_notification_clickable_text);
  }

  @Override
  public void unbind() {
    PremiumHelper target = this.target;
    // Only the first unbind works; target is cleared, so a second call throws, and the strings and
    // dimensions stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._topContainer = null;
  }
}
