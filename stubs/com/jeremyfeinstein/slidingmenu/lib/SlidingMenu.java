// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu, not served): a side menu laid over the
// activity's content. attachToActivity adds it on top of the content, setMenu inflates the menu, toggle
// shows or hides it and calls the open listener when it opens. Shadow, fade and touch settings are kept
// but not drawn.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenListener {
        void onOpen();
    }

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private float fadeDegree;
    private View menu;
    private OnOpenListener onOpenListener;

    public SlidingMenu(Context context) {
        this(context, null, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(GONE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public int getTouchModeAbove() {
        return touchModeAbove;
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setMenu(int layoutId) {
        removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        // The behind offset becomes a margin only here, when the menu is inflated, so a
        // setBehindOffset after setMenu has no effect in this stub, unlike the library, which
        // applies it whenever it is set.
        params.rightMargin = mode == LEFT ? behindOffset : 0;
        params.leftMargin = mode == RIGHT ? behindOffset : 0;
        addView(menu, params);
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    /**
     * slideStyle and actionbarOverlay are ignored in this stub, unlike the library, where
     * slideStyle chooses whether the whole window or only the content slides aside for the menu.
     */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    public void toggle() {
        if (isMenuShowing()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            bringToFront();
            if (onOpenListener != null) {
                onOpenListener.onOpen();
            }
        }
    }
}
