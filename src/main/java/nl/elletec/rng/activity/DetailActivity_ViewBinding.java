/*
 * Looks up DetailActivity's views, stores them on its fields and wires the toolbar and home icons
 * to onToolbarIconClicked; unbind undoes both. Only the pager is required. Any other view may be
 * missing, which leaves its field null.
 */
package nl.elletec.rng.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.R;

public class DetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetailActivity target;

  /**
   * Holds the toolbarIcon view once a listener is set on it, so unbind can remove the listener. It
   * stays null when the view is not found.
   */
  private View view7f0a04b2;

  /**
   * Holds the homeIcon view for the same purpose.
   */
  private View view7f0a022a;

  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target._viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field '_viewPager'", ViewPager.class);
    target._toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field '_toolbar'", Toolbar.class);
    target._statusBarBackground = source.findViewById(R.id.statusBarBackground);
    target._toolbarLayout = source.findViewById(R.id.toolbarLayout);
    target._toolbarContainer = Utils.findOptionalViewAsType(source, R.id.toolbarContainer, "field '_toolbarContainer'", FrameLayout.class);
    target._toolbarLayoutTranslucent = source.findViewById(R.id.toolbarLayoutTranslucent);
    View view;
    view = source.findViewById(R.id.toolbarIcon);
    if (view != null) {
      view7f0a04b2 = view;
      // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
      // tap does not start the main activity twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onToolbarIconClicked();
        }
      });
    }
    view = source.findViewById(R.id.homeIcon);
    if (view != null) {
      view7f0a022a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onToolbarIconClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._viewPager = null;
    target._toolbar = null;
    target._statusBarBackground = null;
    target._toolbarLayout = null;
    target._toolbarContainer = null;
    target._toolbarLayoutTranslucent = null;

    // The listeners are removed so the views no longer keep a reference back to the activity.
    if (view7f0a04b2 != null) {
      view7f0a04b2.setOnClickListener(null);
      view7f0a04b2 = null;
    }
    if (view7f0a022a != null) {
      view7f0a022a.setOnClickListener(null);
      view7f0a022a = null;
    }

    super.unbind();
  }
}
