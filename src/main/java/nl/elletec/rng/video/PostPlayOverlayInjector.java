package nl.elletec.rng.video;

/**
 * Cast target of generatedComponent() in HiltPostPlayOverlay; called once per overlay.
 */
public interface PostPlayOverlayInjector {
    void injectOverlay(NieuwsPostPlayOverlay overlay);
}
