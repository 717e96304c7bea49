/*
 * Inflates the player's merge layout straight into a parent and then finds its four views there,
 * so the binding's root is the parent itself. bind looks the views up one after another and, at
 * the first one it cannot find, throws with that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import nl.elletec.rtlnieuws.R;

/**
 * View binding of the merge layout tfk_exo_player: the views it adds to its parent.
 */
public final class TfkExoPlayerBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final FrameLayout tfkExoAdOverlay;
    @NonNull public final AspectRatioFrameLayout tfkExoContentFrame;
    @NonNull public final SubtitleView tfkExoSubtitles;
    @NonNull public final SurfaceView tfkExoSurface;

    private TfkExoPlayerBinding(@NonNull View rootView, @NonNull FrameLayout tfkExoAdOverlay,
                                @NonNull AspectRatioFrameLayout tfkExoContentFrame, @NonNull SubtitleView tfkExoSubtitles,
                                @NonNull SurfaceView tfkExoSurface) {
        this.rootView = rootView;
        this.tfkExoAdOverlay = tfkExoAdOverlay;
        this.tfkExoContentFrame = tfkExoContentFrame;
        this.tfkExoSubtitles = tfkExoSubtitles;
        this.tfkExoSurface = tfkExoSurface;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TfkExoPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own and must be inflated into a parent, so a null
        // parent is refused here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent given, the layout's views are attached to it rather than returned under a
        // new root.
        inflater.inflate(R.layout.tfk_exo_player, parent);
        return bind(parent);
    }

    @NonNull
    public static TfkExoPlayerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked for, so the error below names the first one that
        // is missing.
        int id = R.id.tfk_exo_ad_overlay;
        // findChildViewById searches the root's children, not the root view itself.
        FrameLayout tfkExoAdOverlay = ViewBindings.findChildViewById(rootView, id);
        if (tfkExoAdOverlay != null) {
            id = R.id.tfk_exo_content_frame;
            AspectRatioFrameLayout tfkExoContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (tfkExoContentFrame != null) {
                id = R.id.tfk_exo_subtitles;
                SubtitleView tfkExoSubtitles = ViewBindings.findChildViewById(rootView, id);
                if (tfkExoSubtitles != null) {
                    id = R.id.tfk_exo_surface;
                    SurfaceView tfkExoSurface = ViewBindings.findChildViewById(rootView, id);
                    if (tfkExoSurface != null) {
                        return new TfkExoPlayerBinding(rootView, tfkExoAdOverlay, tfkExoContentFrame, tfkExoSubtitles,
                                tfkExoSurface);
                    }
                }
            }
        }
        // getResourceName gives the full name of the id, such as package:id/tfk_exo_subtitles, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
