/*
 * ButterKnife binding that finds the main_content and pager views inside a source view, stores
 * them on a PlayerHelper, and sets both fields back to null on unbind.
 */
package nl.elletec.rng.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.elletec.rng.R;

public final class PlayerHelper_ViewBinding implements Unbinder {
  private PlayerHelper target;

  public PlayerHelper_ViewBinding(PlayerHelper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PlayerHelper target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.viewPager = null;
  }
}
