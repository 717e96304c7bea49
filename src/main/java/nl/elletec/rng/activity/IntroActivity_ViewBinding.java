/*
 * Copies two intro circle colours, and a bottom-controls dimension in pixels, from resources into
 * IntroActivity fields; the View constructor only borrows the view's context. No views are held,
 * so unbind has nothing to clear.
 */
package nl.elletec.rng.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

public final class IntroActivity_ViewBinding implements Unbinder {
  @Deprecated
  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this(target, source.getContext());
  }

  public IntroActivity_ViewBinding(IntroActivity target, Context context) {
    Resources res = context.getResources();
    target.introCircleDark = ContextCompat.getColor(context, R.color.intro_circle_dark);
    target.introCircleLight = ContextCompat.getColor(context, R.color.intro_circle_light);
    target.introScreen1BottomControls = res.getDimensionPixelSize(R.dimen.intro_screen_1_bottom_controls);
  }

  @Override
  public void unbind() {
  }
}
