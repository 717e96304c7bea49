package nl.elletec.rng.intro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

// Generated code from Butter Knife. Do not modify!
public final class PagingIntroHelper_ViewBinding implements Unbinder {
  public PagingIntroHelper_ViewBinding(PagingIntroHelper target, View source) {
    // PagingIntroHelper has no field to receive the pager
    ViewPager pager = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    throw null;
  }

  @Override
  public void unbind() {
    // Nothing is ever bound here, so every call to unbind throws.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
