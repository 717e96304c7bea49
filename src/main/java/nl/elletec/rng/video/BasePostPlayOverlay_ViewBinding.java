/*
 * Binds the overlay's views by id and wires the play next and replay buttons to its click methods,
 * and unbind reverses this. Required lookups throw if the layout lacks the view, so the layout
 * must contain all four ids.
 */
package nl.elletec.rng.video;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class BasePostPlayOverlay_ViewBinding implements Unbinder {
  private BasePostPlayOverlay target;

  private View replayView;

  private View playNextView;

  public BasePostPlayOverlay_ViewBinding(BasePostPlayOverlay target, View source) {
    this.target = target;

    target.nextVideoTitle = Utils.findRequiredViewAsType(source, R.id.nextVideoTitle, "field 'nextVideoTitle'", TextView.class);
    View view;
    // The view is held both in the target field and in playNextView so unbind can still remove the
    // listener after clearing the field.
    view = Utils.findRequiredView(source, R.id.playNextButton, "field 'playNextButton'");
    target.playNextButton = view;
    playNextView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one tap gives one onPlayClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // replayButton has no field, only a click method, so this binding is the only holder of the
    // view for unbinding.
    view = Utils.findRequiredView(source, R.id.replayButton, "method 'onReplayClicked'");
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BasePostPlayOverlay target = this.target;
    // Clearing target first makes a second unbind fail instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextVideoTitle = null;
    target.playNextButton = null;
    target.progressBar = null;

    // Removing the listeners drops the views' references to the overlay.
    playNextView.setOnClickListener(null);
    playNextView = null;
    replayView.setOnClickListener(null);
    replayView = null;
  }
}
