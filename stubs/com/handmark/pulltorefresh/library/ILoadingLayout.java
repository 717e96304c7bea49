// Stand-in for handmark Android-PullToRefresh (not served): the labels shown while pulling.
package com.handmark.pulltorefresh.library;

import android.content.res.ColorStateList;
import android.graphics.Typeface;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setTextTypeface(Typeface typeface);

    void setTextColor(ColorStateList color);
}
