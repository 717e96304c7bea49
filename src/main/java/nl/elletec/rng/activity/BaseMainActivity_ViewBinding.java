/*
 * Looks up the views and resources that BaseMainActivity uses, stores them on its fields, and
 * clears the view fields again on unbind. The base binding is set up first with the same context,
 * and unbind clears this level before it calls the base unbind.
 */
package nl.elletec.rng.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import nl.elletec.rng.R;

public class BaseMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseMainActivity target;

  public BaseMainActivity_ViewBinding(BaseMainActivity target) {
    // When no root is given, the window's decor view is used, so lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BaseMainActivity_ViewBinding(BaseMainActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // A required lookup throws if the id is missing or the view has another type. Optional lookups
    // and plain findViewById leave the field null instead, so _tabFragmentContainer,
    // _appBarLayout, _underToolbarLine and _rightArrow must be null-checked before use.
    target._viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field '_viewPager'", ViewPager.class);
    target._tabFragmentContainer = source.findViewById(R.id.tabFragmentContainer);
    target._appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field '_appBarLayout'", AppBarLayout.class);
    target._toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_toolbar'", Toolbar.class);
    target._underToolbarLine = source.findViewById(R.id.underToolbarLine);
    target._rightArrow = Utils.findOptionalViewAsType(source, R.id.rightArrow, "field '_rightArrow'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors, drawables and the platform's short animation time are read once here, from the
    // source view's context, and unbind leaves them set.
    target._colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target._topTabsBackgroundColor = ContextCompat.getColor(context, R.color.top_tabs_background);
    target._iconAccountOutDrawable = ContextCompat.getDrawable(context, R.drawable.icon_account_out_wrapped);
    target._iconAccountInDrawable = ContextCompat.getDrawable(context, R.drawable.icon_account_in_wrapped);
    target._shortAnimationDuration = res.getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override
  public void unbind() {
    BaseMainActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._viewPager = null;
    target._tabFragmentContainer = null;
    target._appBarLayout = null;
    target._toolbar = null;
    target._underToolbarLine = null;
    target._rightArrow = null;

    super.unbind();
  }
}
