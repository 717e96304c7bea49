package nl.elletec.rng.video;

import android.content.Context;
import android.util.AttributeSet;

public class BoulevardPostPlayOverlay extends BasePostPlayOverlay {

  public BoulevardPostPlayOverlay(final Context context) {

    super(context, null);
  }

  public BoulevardPostPlayOverlay(final Context context, final AttributeSet attrs) {

    super(context, attrs);
  }

  public BoulevardPostPlayOverlay(final Context context, final AttributeSet attrs, final int defStyleAttr) {

    super(context, attrs);
  }

  @Override
  protected void initView() {

    super.initView();
    progressBar.setMax(1000);
  }

  @Override
  public void setProgress(final Long durationInSeconds) {

    playNextButton.post(() -> {
      // Scales the countdown ticks (0 to 99) against the max of 1000 set in initView, so the
      // last tick fills the bar.
      progressBar.setProgress(durationInSeconds.intValue() * 1000 / 99);
    });
  }
}
