/*
 * Typed view holder for the activity_load layout, exposing its compose view, frame container and
 * muted video view as public final fields. The inflate methods cast the result of
 * ViewDataBinding.inflateInternal to this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elletec.rng.utils.MutedVideoView;
import nl.elletec.rtlnieuws.R;

public abstract class ActivityLoadBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final FrameLayout container;
    public final MutedVideoView videoView;

    protected ActivityLoadBinding(Object obj, View view, int i, ComposeView composeView, FrameLayout frameLayout, MutedVideoView videoView) {
        super(obj, view, i);
        this.composeView = composeView;
        this.container = frameLayout;
        this.videoView = videoView;
    }

    public static ActivityLoadBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoadBinding inflate(LayoutInflater inflater, Object obj) {
        // The null parent and false attachToParent leave the inflated view unattached, so the
        // caller must add it itself.
        return (ActivityLoadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_load, null, false, obj);
    }
}
