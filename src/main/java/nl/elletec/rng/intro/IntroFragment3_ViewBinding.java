/*
 * Finds IntroFragment3's text, title and skip button, routes skip clicks through a debounced
 * listener, and reads four intro colours. unbind() clears the three view fields and the listener,
 * and a repeat call throws.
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
public final class IntroFragment3_ViewBinding implements Unbinder {
  private IntroFragment3 target;

  private View skipView;

  public IntroFragment3_ViewBinding(IntroFragment3 target, View source) {
    this.target = target;

    View view;
    target.text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The skip button's id must exist, or the lookup throws before any colour is read.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'onSkipButtonClicked'");
    target.skipButton = butterknife.internal.Utils.castView(view, R.id.skipButton, "field 'skipButton'", Button.class);
    skipView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSkipButtonClicked();
      }
    });

    Context context = source.getContext();

    // The dark and light colours are both loaded here; the fragment chooses between them.
    target.introTextDark = ContextCompat.getColor(context, R.color.intro_text_dark);
    target.introTextLight = ContextCompat.getColor(context, R.color.intro_text_light);
    target.introTitleDark = ContextCompat.getColor(context, R.color.intro_title_dark);
    target.introTitleLight = ContextCompat.getColor(context, R.color.intro_title_light);
  }

  @Override
  public void unbind() {
    IntroFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.title = null;
    target.skipButton = null;

    // Detaching the listener drops its reference to the fragment.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
