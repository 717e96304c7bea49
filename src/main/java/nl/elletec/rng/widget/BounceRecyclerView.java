package nl.elletec.rng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical RecyclerView that bounces at its ends instead of showing the edge glow: pulled past
 * the top or bottom, the list follows the finger (damped) and springs back when let go; a fling
 * that hits an end overshoots a little before it settles.
 */
public class BounceRecyclerView extends RecyclerView {
    /**
     * Share of a pull past an end that the list follows.
     */
    private static final float PULL_DAMPING = 0.3f;
    /**
     * Seconds of a fling's velocity that the list overshoots by when the fling hits an end.
     */
    private static final float FLING_OVERSHOOT = 0.02f;
    private static final long SPRING_BACK_MS = 250;

    public BounceRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public BounceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BounceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setEdgeEffectFactory(new BounceEdgeEffectFactory());
    }

    private void springBack() {
        animate().translationY(0).setDuration(SPRING_BACK_MS).start();
    }

    private class BounceEdgeEffectFactory extends EdgeEffectFactory {
        @NonNull
        @Override
        protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
            if (direction != DIRECTION_TOP && direction != DIRECTION_BOTTOM) {
                return super.createEdgeEffect(view, direction);
            }
            // Pulling at the top moves the list down, pulling at the bottom moves it up.
            final int sign = direction == DIRECTION_TOP ? 1 : -1;
            return new EdgeEffect(view.getContext()) {
                @Override
                public void onPull(float deltaDistance) {
                    // deltaDistance is a share of the view's height.
                    animate().cancel();
                    setTranslationY(getTranslationY() + sign * deltaDistance * getHeight() * PULL_DAMPING);
                }

                @Override
                public void onPull(float deltaDistance, float displacement) {
                    onPull(deltaDistance);
                }

                @Override
                public void onRelease() {
                    if (getTranslationY() != 0) {
                        springBack();
                    }
                }

                @Override
                public void onAbsorb(int velocity) {
                    animate().translationY(sign * velocity * FLING_OVERSHOOT)
                            .setDuration(SPRING_BACK_MS / 2)
                            .withEndAction(BounceRecyclerView.this::springBack)
                            .start();
                }

                @Override
                public boolean draw(Canvas canvas) {
                    // The bounce replaces the glow: nothing to draw.
                    return false;
                }

                @Override
                public boolean isFinished() {
                    return true;
                }
            };
        }
    }
}
