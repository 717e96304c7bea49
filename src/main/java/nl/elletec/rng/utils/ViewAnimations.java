package nl.elletec.rng.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Height animations that set layout params on every frame.
 */
public class ViewAnimations {

    /**
     * Animates the height of the view from its measured height to {@code targetHeight}.
     * When the target height is 0, the view is hidden at the end of the animation.
     *
     * @param view    The view to animate.
     * @param animate Whether or not to animate the transition.
     */
    public static void animateHeight(View view, boolean animate, int targetHeight) {

        // The measured height at screen width is used, not the current on-screen height. It is 0
        // for a non-activity context.
        final int startHeight = measureHeight(view);

        final View testView = view;
        final int testHeight  = targetHeight;
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(final float factor, Transformation transformation) {
                // The last frame sets the target height and also hides the view for a zero target.
                if (factor == 1f) {
                    testView.getLayoutParams().height = testHeight;
                    testView.requestLayout();
                    if (testHeight == 0) {
                        testView.setVisibility(View.GONE);
                    }
                } else {
                    // Linear interpolation: start 300, target 0 and factor 0.5 give 150.
                    testView.getLayoutParams().height = startHeight - (int) ((startHeight - testHeight) * factor);
                    testView.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        float density = view.getContext().getResources().getDisplayMetrics().density;
        // The duration is roughly the height in dp divided by 0.7, in ms. Example: 300 px at
        // density 2 is 150 dp, giving 214 ms.
        a.setDuration(animate ? (int) (startHeight / density / 0.7F) : 0);
        view.startAnimation(a);
    }

    /**
     * Makes the view visible and grows it from its current height to its measured height,
     * ending with a wrap-content height.
     *
     * @param view    The view to animate.
     * @param animate Whether or not to animate the transition.
     */
    public static void expand(View view, boolean animate) {
        final int finalHeight = measureHeight(view);
        // A zero measurement, for example from a non-activity context, leaves nothing to grow
        // into.
        if (finalHeight == 0) return;

        final int startHeight = view.getHeight();
        final View testView = view;
        final int testHeight = finalHeight;

        // Pins the current height before the view becomes visible, so the first frame does not
        // jump to the measured height.
        view.getLayoutParams().height = startHeight;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Ends on WRAP_CONTENT so later content changes still resize the view.
                testView.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : startHeight + (int) ((testHeight - startHeight) * interpolatedTime);
                testView.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        float density = view.getContext().getResources().getDisplayMetrics().density;
        a.setDuration(animate ? (int) (finalHeight / density / 0.7F) : 0);
        view.startAnimation(a);
    }

    /**
     * Collapses the view to zero height and hides it.
     *
     * @param v       The view to animate.
     * @param animate Whether or not to animate the transition.
     */
    public static void collapse(View v, boolean animate) {
        animateHeight(v, animate, 0);
    }

    /**
     * Measures the view against the screen width.
     *
     * @param view The view to measure.
     * @return The measured height in pixels, or 0 when the view's context is not an activity.
     */
    private static int measureHeight(View view) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is capped at the screen width and the height is unconstrained, which
            // yields the natural height when wrapped to that width.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return view.getMeasuredHeight();
        } else {
            return 0;
        }
    }
}
