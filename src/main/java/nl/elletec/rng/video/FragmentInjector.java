package nl.elletec.rng.video;

/**
 * Cast target of generatedComponent() in HiltVideoFragment; receives the fragment once.
 */
public interface FragmentInjector {
    void injectFragment(RTLVideoPlayerFragment fragment);
}
