/*
 * WebFragmentBase casts the generated component to this to inject WebFragment.
 */
package nl.elletec.rng.nodes;

public interface WebFragmentInjector {
  void injectWebFragment(WebFragment unsafeCastedFragment);
}
