package nl.elletec.rng.video;

/**
 * Cast target of y() in HiltVideoFragment; receives the fragment once.
 */
public interface FragmentInjector {
    void injectFragment(RTLVideoPlayerFragment fragment);
}
