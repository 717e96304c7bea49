/*
 * Abstract view-scope component type that adds the post-play overlay injector to Hilt's view
 * component.
 */
package nl.elletec.rng;

import nl.elletec.rng.video.PostPlayOverlayInjector;

public abstract class BaseVideoFragment implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent,
    PostPlayOverlayInjector {
}
