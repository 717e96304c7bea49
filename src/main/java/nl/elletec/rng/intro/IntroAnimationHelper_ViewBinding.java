/*
 * Fills IntroAnimationHelper's view fields from the source tree, hooks two debounced click
 * handlers, and copies colours and pixel sizes from resources into the helper. Every lookup is
 * required, so the source tree must contain each id or the constructor throws. unbind() clears the
 * view fields and both listeners and works once only; a second call finds target null and throws.
 * Colour and size fields keep their values after unbind.
 */
package nl.elletec.rng.intro;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

// Generated code from Butter Knife. Do not modify!
public final class IntroAnimationHelper_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which also marks the bindings as released.
   */
  private IntroAnimationHelper target;

  /**
   * Held only so unbind() can detach its click listener.
   */
  private View content2DarkView;

  private View content2LightView;

  public IntroAnimationHelper_ViewBinding(IntroAnimationHelper target, View source) {
    this.target = target;

    View view;
    target.content1 = butterknife.internal.Utils.findRequiredView(source, R.id.content1, "field 'content1'");
    target.frame1 = butterknife.internal.Utils.findRequiredView(source, R.id.frame1, "field 'frame1'");
    target.frame2 = butterknife.internal.Utils.findRequiredView(source, R.id.frame2, "field 'frame2'");
    target.scrollLight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollLight, "field 'scrollLight'", ScrollView.class);
    target.scrollDark = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollDark, "field 'scrollDark'", ScrollView.class);
    target.labelDark = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.labelDark, "field 'labelDark'", TextView.class);
    target.labelLight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.labelLight, "field 'labelLight'", TextView.class);
    target.darkModeRadio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.darkModeRadio, "field 'darkModeRadio'", RadioButton.class);
    target.lightModeRadio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lightModeRadio, "field 'lightModeRadio'", RadioButton.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.content2Dark, "method 'contentsDarkClicked'");
    content2DarkView = view;
    // The debouncing listener drops a click that comes too soon after one it accepted, so a double
    // tap runs contentsDarkClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.contentsDarkClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.content2Light, "method 'contentsLightClicked'");
    content2LightView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.contentsLightClicked();
      }
    });

    // Colours and sizes are resolved against the source view's context, not the application's.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.introTextDark = ContextCompat.getColor(context, R.color.intro_text_dark);
    target.introTextLight = ContextCompat.getColor(context, R.color.intro_text_light);

    // getDimensionPixelSize turns the dimension into whole pixels for the screen density; for
    // example, 100dp at density 2.0 gives 200.
    target.introFrame1Height = res.getDimensionPixelSize(R.dimen.intro_frame_1_height);
    target.introFrame1Width = res.getDimensionPixelSize(R.dimen.intro_frame_1_width);

    target.introFrame2Height = res.getDimensionPixelSize(R.dimen.intro_frame_2_height);
    target.introFrame2Width = res.getDimensionPixelSize(R.dimen.intro_frame_2_width);

    target.introFrameShift2Height = res.getDimensionPixelSize(R.dimen.intro_frame_shift_2_height);
    target.introFrameShift2Width = res.getDimensionPixelSize(R.dimen.intro_frame_shift_2_width);

    target.introFrame3Height = res.getDimensionPixelSize(R.dimen.intro_frame_3_height);
    target.introFrame3Width = res.getDimensionPixelSize(R.dimen.intro_frame_3_width);
  }

  @Override
  public void unbind() {
    IntroAnimationHelper target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content1 = null;
    target.frame1 = null;
    target.frame2 = null;
    target.scrollLight = null;
    target.scrollDark = null;
    target.labelDark = null;
    target.labelLight = null;
    target.darkModeRadio = null;
    target.lightModeRadio = null;

    // Removing the listeners lets go of the handlers, which hold a reference to the old target.
    content2DarkView.setOnClickListener(null);
    content2DarkView = null;
    content2LightView.setOnClickListener(null);
    content2LightView = null;
  }
}
