/*
 * Turns a downward drag over this layout into a pull-to-close gesture. The child with id notifier
 * grows with the drag, and a listener is told when the pull starts, when it crosses the close
 * threshold, and whether it ends by closing or by snapping back. Touches are watched without
 * taking them from children. A down event must come first, because it creates the velocity
 * tracker, finds the notifier and records the start position.
 */
package nl.elletec.rng.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;

import nl.elletec.rng.R;

/**
 * Handles custom layout to support pull-to-close.
 */
public class PullToCloseView extends LinearLayout {
    /**
     * Callbacks arrive in this order: onStartPull, then any onEnabledChanged toggles, then either
     * onClose or, once the snap-back animation ends, onStopPull.
     */
    public interface OnPullListener {
        void onStartPull();

        void onStopPull();

        void onClose();

        void onEnabledChanged(boolean val);
    }

    private VelocityTracker _velocityTracker;
    private View _notifier;
    private float _initialY;
    /**
     * True while the current pull is at or past the close height; this decides what the release
     * does.
     */
    private boolean _isEnabled;
    private int _defaultNotifierHeight;
    private int _defaultCloseHeight;

    private OnPullListener _listener;

    public void setListener(OnPullListener listener) {
        _listener = listener;
    }

    public PullToCloseView(Context context) {
        super(context);
        _init();
    }

    public PullToCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init();
    }

    public PullToCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _init();
    }

    public PullToCloseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        _init();
    }

    /**
     * Both heights are read once, in pixels, from dimension resources.
     */
    private void _init() {
        _defaultNotifierHeight = getContext().getResources().getDimensionPixelSize(R.dimen.default_notifier_height);
        _defaultCloseHeight = getContext().getResources().getDimensionPixelSize(R.dimen.default_close_height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Track the gesture
        _handleTouchEvent(ev);

        // Return false so that child views can handle touch events too
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The down was already tracked in onInterceptTouchEvent; only claim it here
        if (ev.getAction() == MotionEvent.ACTION_DOWN) return true;
        return _handleTouchEvent(ev);
    }

    private boolean _handleTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                _velocityTracker = VelocityTracker.obtain();
                // The notifier is looked up again on every down, so it must exist as a descendant
                // by the time a gesture starts.
                _notifier = findViewById(R.id.notifier);
                _initialY = ev.getY();
                _velocityTracker.addMovement(ev);
                if (_listener != null)
                    _listener.onStartPull();
                return true;

            case MotionEvent.ACTION_MOVE:
                _velocityTracker.addMovement(ev);
                // Upward movement counts as zero, and the smaller of the distance and 8·d^0.8 is
                // kept; for example, d = 100 px gives min(100, about 318) = 100.
                double rawPullHeight = Math.max(0, ev.getY() - _initialY);
                float pullHeight = (float) Math.min(rawPullHeight, 8 * Math.pow(rawPullHeight, 0.8)); // Slow down

                _notifier.getLayoutParams().height = (int) (_defaultNotifierHeight + pullHeight);
                _notifier.requestLayout();

                // The flag and the listener change only when the pull crosses the close height,
                // not on every move.
                if (_isEnabled && pullHeight < _defaultCloseHeight) {
                    _isEnabled = false;

                    if (_listener != null) _listener.onEnabledChanged(_isEnabled);
                } else if (!_isEnabled && pullHeight >= _defaultCloseHeight) {
                    _isEnabled = true;

                    if (_listener != null) _listener.onEnabledChanged(_isEnabled);
                }

                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                _velocityTracker.addMovement(ev);
                // A units value of 1 gives velocity in pixels per millisecond, so -2 means moving
                // upward faster than 2 px/ms.
                _velocityTracker.computeCurrentVelocity(1);
                float velocity = _velocityTracker.getYVelocity();
                _velocityTracker.recycle();
                _velocityTracker = null;

                // A fast upward fling at release cancels a pull that had passed the threshold.
                if (_isEnabled && !(velocity < -2f)) {
                    // Pulled far enough and not flung back up: close
                    if (_listener != null) _listener.onClose();
                } else {
                    if (_isEnabled) {
                        _isEnabled = false;

                        if (_listener != null) _listener.onEnabledChanged(_isEnabled);
                    }

                    // Animate back to original state
                    ValueAnimator anim = ValueAnimator.ofInt(_notifier.getLayoutParams().height, _defaultNotifierHeight);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            _notifier.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                            _notifier.requestLayout();
                        }
                    });
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (_listener != null) _listener.onStopPull();
                        }
                    });
                    // The height animates back to the resting height over 200 ms, and onStopPull
                    // fires only afterwards, never on the close path.
                    anim.setDuration(200);
                    anim.start();
                }

                return true;
        }

        // Other actions, such as extra pointers going down or up, are not handled and return
        // false.
        return false;
    }
}
