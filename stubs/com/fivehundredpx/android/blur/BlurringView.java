// Stand-in for BlurringView (com.fivehundredpx:blurringview, not served): draws the view it is
// given, scaled into its own bounds, under a translucent veil instead of a real blur.
package com.fivehundredpx.android.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class BlurringView extends View {

    private static final int VEIL = 0xAAFFFFFF;

    private View blurredView;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            canvas.save();
            canvas.scale((float) getWidth() / blurredView.getWidth(), (float) getHeight() / blurredView.getHeight());
            blurredView.draw(canvas);
            canvas.restore();
        }
        canvas.drawColor(VEIL);
    }
}
