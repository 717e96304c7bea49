// Stand-in for handmark Android-PullToRefresh (not served): a container around one refreshable view with a
// label row on top. A pull is reported as a pull event and a refresh (refresh()); onRefreshComplete() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY }

    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    public interface OnOverScrollEventListener<V extends View> {
        void onOverScroll(PullToRefreshBase<V> refreshView, int absoluteYOffset);
    }

    private final T refreshableView;
    private final TextView label;
    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnRefreshListener2<T> refreshListener;
    private OnPullEventListener<T> pullEventListener;
    private final ILoadingLayout loadingLayout = new ILoadingLayout() {
        @Override public void setLastUpdatedLabel(CharSequence text) { label.setText(text); }
        // The pull, refreshing and release labels are dropped in this stub, unlike the library,
        // which shows them on its loading layouts; only the last-updated text, typeface and colour
        // reach the label row.
        @Override public void setPullLabel(CharSequence text) { }
        @Override public void setRefreshingLabel(CharSequence text) { }
        @Override public void setReleaseLabel(CharSequence text) { }
        @Override public void setTextTypeface(Typeface typeface) { label.setTypeface(typeface); }
        @Override public void setTextColor(ColorStateList color) { label.setTextColor(color); }
    };

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** The label row on top (the library's header loading layout). */
    public View getHeaderLayout() {
        return label;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return loadingLayout;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        pullEventListener = listener;
    }

    public void setOnOverScrollEventListener(OnOverScrollEventListener<T> listener) {
    }

    /**
     * The setting is ignored in this stub, unlike the library, where it decides whether the
     * content may scroll while a refresh runs.
     */
    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    /** A pull from the start (or end) as far as a refresh: reports the pull and asks the listener to refresh. */
    public void refresh(boolean fromStart) {
        Mode direction = fromStart ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
        if (mode == Mode.DISABLED || (mode != Mode.BOTH && mode != direction)) {
            return;
        }
        state = State.REFRESHING;
        label.setVisibility(VISIBLE);
        if (pullEventListener != null) {
            pullEventListener.onPullEvent(this, State.PULL_TO_REFRESH, direction);
        }
        if (refreshListener != null) {
            if (fromStart) {
                refreshListener.onPullDownToRefresh(this);
            } else {
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }

    public void onRefreshComplete() {
        state = State.RESET;
        label.setVisibility(GONE);
    }
}
