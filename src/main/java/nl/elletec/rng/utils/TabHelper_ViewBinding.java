/*
 * Binds TabHelper's views and resources from a source view for ButterKnife. main_content and pager
 * are required, so the constructor throws if either is missing. bottomTabLayout and topTabs are
 * optional and stay null when absent, which is why TabHelper null-checks them. The two gradient
 * views use plain findViewById and may also be null. unbind clears only the view fields.
 */
package nl.elletec.rng.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.ModifiedTabLayout;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import nl.elletec.rng.R;

public class TabHelper_ViewBinding implements Unbinder {
  private TabHelper target;

  @UiThread
  public TabHelper_ViewBinding(TabHelper target, View source) {
    this.target = target;

    target._mainContent = butterknife.internal.Utils.findRequiredView(source, R.id.main_content, "field '_mainContent'");
    target._viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pager, "field '_viewPager'", ViewPager.class);
    target._bottomTabLayout = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.bottomTabLayout, "field '_bottomTabLayout'", ModifiedTabLayout.class);
    target._topTabs = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.topTabs, "field '_topTabs'", RecyclerTabLayout.class);
    target.leftTabsGradient = source.findViewById(R.id.leftTabsGradient);
    target.rightTabsGradient = source.findViewById(R.id.rightTabsGradient);

    Context context = source.getContext();
    Resources res = context.getResources();
    target._bottomMenuIconSelected = ContextCompat.getColor(context, R.color.bottom_menu_icon_selected);
    target._bottomMenuIconSelectedDark = ContextCompat.getColor(context, R.color.bottom_menu_icon_selected_dark);
    target._bottomMenuIconDefault = ContextCompat.getColor(context, R.color.bottom_menu_icon_default);
    target._primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
    target._bottomTabTextDefault = ContextCompat.getColor(context, R.color.bottom_tab_text_default);
    target._bottomMenuBackgroundColor = ContextCompat.getColor(context, R.color.bottom_menu_background_color);
    target._bottomMenuBackgroundColorDark = ContextCompat.getColor(context, R.color.bottom_menu_background_color_dark);
    // getDimensionPixelSize turns dimensions into whole pixels, the int units TabHelper's height
    // math uses.
    target._menuItemTextSize = res.getDimensionPixelSize(R.dimen.menu_item_text_size);
    target._bottomTabsHeightWithoutControlbar = res.getDimensionPixelSize(R.dimen.bottom_tabs_height_without_controlbar);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._mainContent = null;
    target._viewPager = null;
    target._bottomTabLayout = null;
    target._topTabs = null;
    target.leftTabsGradient = null;
    target.rightTabsGradient = null;
  }
}
