/*
 * Finds IntroFragment1's two buttons and its title, points the buttons' clicks at the fragment's
 * skip and show-more methods, and copies two title colours. unbind() clears the view fields and
 * listeners once; a second call throws because target is already null.
 */
package nl.elletec.rng.intro;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

// Generated code from Butter Knife. Do not modify!
public final class IntroFragment1_ViewBinding implements Unbinder {
  private IntroFragment1 target;

  /**
   * Kept for unbind(), because the field on the target is cleared first and cannot be used to
   * reach the view.
   */
  private View skipView;

  private View showMoreView;

  public IntroFragment1_ViewBinding(IntroFragment1 target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the view is fetched once.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'onSkipButtonClicked'");
    // castView fails if the view with this id is not a Button.
    target.skipButton = butterknife.internal.Utils.castView(view, R.id.skipButton, "field 'skipButton'", Button.class);
    skipView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSkipButtonClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.showMoreIntroButton, "field 'showMoreIntroButton' and method 'onShowMoreIntroButtonClicked'");
    target.showMoreIntroButton = butterknife.internal.Utils.castView(view, R.id.showMoreIntroButton, "field 'showMoreIntroButton'", Button.class);
    showMoreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShowMoreIntroButtonClicked();
      }
    });
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

    // The title colours are resolved through the source view's context.
    Context context = source.getContext();

    target.introTitleDark = ContextCompat.getColor(context, R.color.intro_title_dark);
    target.introTitleLight = ContextCompat.getColor(context, R.color.intro_title_light);

  }

  @Override
  public void unbind() {
    IntroFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipButton = null;
    target.showMoreIntroButton = null;
    target.title = null;

    // The listener holds the target, so it is removed before the reference is dropped.
    skipView.setOnClickListener(null);
    skipView = null;

    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
