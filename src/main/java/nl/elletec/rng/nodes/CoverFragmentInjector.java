package nl.elletec.rng.nodes;

/**
 * HiltBaseFragment casts the result of generatedComponent() to this interface to inject a
 * CoverFragment once.
 */
public interface CoverFragmentInjector {
  void injectCoverFragment(CoverFragment unsafeCastedFragment);
}
