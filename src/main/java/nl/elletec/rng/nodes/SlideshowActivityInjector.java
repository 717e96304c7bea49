package nl.elletec.rng.nodes;

/**
 * HiltActivityBase casts generatedComponent() to this interface to inject a SlideshowActivity once.
 */
public interface SlideshowActivityInjector {
  void injectSlideshowActivity(SlideshowActivity unsafeCastedActivity);
}
