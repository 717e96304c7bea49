package nl.elletec.rng;

import nl.elletec.rng.video.PostPlayOverlayInjector;

/**
 * Abstract grouping type that adds only PostPlayOverlayInjector to the shared interfaces.
 */
public abstract class BaseVideoFragment implements wp.e_2, dq.a_2,
    PostPlayOverlayInjector {
}
