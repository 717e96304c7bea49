/*
 * Finds LoadActivity's video view, root view and loading spinner in a view tree, and clears them
 * again on unbind. The single-argument constructor searches the window's decor view. Each lookup
 * leaves its field null when the layout lacks that id, a case LoadActivity's null checks handle.
 * Calling unbind a second time throws.
 */
package nl.elletec.rng.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import nl.elletec.rng.R;
import nl.elletec.rng.utils.MutedVideoView;

public class LoadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoadActivity target;

  public LoadActivity_ViewBinding(LoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadActivity_ViewBinding(LoadActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target._videoView = Utils.findOptionalViewAsType(source, R.id.video_view, "field '_videoView'", MutedVideoView.class);
    target._rootView = Utils.findOptionalViewAsType(source, R.id.rootView, "field '_rootView'", ViewGroup.class);
    target._loadingSpinner = source.findViewById(R.id.loadingSpinner);
  }

  @Override
  public void unbind() {
    LoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._videoView = null;
    target._rootView = null;
    target._loadingSpinner = null;

    super.unbind();
  }
}
