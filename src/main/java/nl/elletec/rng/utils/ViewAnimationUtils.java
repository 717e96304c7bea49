/*
 * Animates a view's height open or closed by rewriting its layout params on every frame. Both
 * directions take the natural height from measureExpandedHeight and scale the duration by it at
 * ANIMATION_SPEED dp per millisecond, so taller views move longer. A false animated flag gives a
 * zero-length animation that jumps to the end state.
 */
package nl.elletec.rng.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewAnimationUtils
{
    private static final float ANIMATION_SPEED = 0.7f;   // dp per ms

    /*
     * animation
     */

    public static void expand(final View v, boolean animated)
    {
        // The view needs an Activity context, since measureExpandedHeight casts to Activity.
        int targetHeight = measureExpandedHeight(v);

        // start from the current height
        int initialHeight = v.getHeight();

        v.getLayoutParams().height = initialHeight;
        v.setVisibility(View.VISIBLE);

        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // The last frame switches to WRAP_CONTENT instead of the measured number, so the
                // view can still follow its content afterwards.
                v.getLayoutParams().height = (interpolatedTime == 1) ? ViewGroup.LayoutParams.WRAP_CONTENT :
                        initialHeight + (int) ((targetHeight - initialHeight) * interpolatedTime);

                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        float density = v.getContext().getResources().getDisplayMetrics().density;

        // Pixels to dp to ms: 420 px at density 3 is 140 dp, and 140 / 0.7 gives about 200 ms.
        anim.setDuration(animated ? (int) (targetHeight / density / ANIMATION_SPEED) : 0);
        v.startAnimation(anim);
    }

    /**
     * Collapses fully; the view ends GONE.
     */
    public static void collapse(final View view, boolean animated)
    {
        collapse(view, animated, 0);
    }

    public static void collapse(final View v, boolean animated, final int finalHeight)
    {
        // Starts from the measured natural height, not the current one, so a shorter view is first
        // set to full height.
        final int initialHeight = measureExpandedHeight(v);

        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // At the end, a zero target hides the view with GONE and leaves the height from
                // the previous frame. Any other target is set exactly, free of the rounding from
                // the int cast.
                if (interpolatedTime == 1)
                {
                    if (finalHeight == 0)
                    {
                        v.setVisibility(View.GONE);
                    }
                    else
                    {
                        v.getLayoutParams().height = finalHeight;
                        v.requestLayout();
                    }
                }
                else
                {
                    v.getLayoutParams().height = initialHeight - (int) ((initialHeight - finalHeight) * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        float density = v.getContext().getResources().getDisplayMetrics().density;

        // Duration follows the full measured height, not the distance to finalHeight: 300 px at
        // density 2 is 150 dp, so 214 ms whatever finalHeight is.
        anim.setDuration(animated ? (int) (initialHeight / density / ANIMATION_SPEED) : 0);
        v.startAnimation(anim);
    }

    /**
     * Width is capped at the screen width with AT_MOST and height is unconstrained, giving the
     * height the content wants at up to full-screen width. A non-Activity context throws
     * ClassCastException.
     */
    private static int measureExpandedHeight(View view)
    {
        DisplayMetrics display = new DisplayMetrics();
        ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getMetrics(display);

        view.measure(
                View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return view.getMeasuredHeight();
    }
}
