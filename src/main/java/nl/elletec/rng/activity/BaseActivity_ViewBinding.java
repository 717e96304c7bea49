package nl.elletec.rng.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * The binding the A screens' bindings (DetailActivity, BaseMainActivity, LoadActivity) build on.
 * BaseActivity binds no view or resource of its own, so this only keeps the target until unbind().
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, Context context) {
    this.target = target;
  }

  @UiThread
  @Deprecated
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this(target, source.getContext());
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
