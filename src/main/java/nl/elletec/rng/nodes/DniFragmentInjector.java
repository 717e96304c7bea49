/*
 * DniFragmentBase casts the generated component to this to inject DniFragment.
 */
package nl.elletec.rng.nodes;

public interface DniFragmentInjector {
  void injectDniFragment(DniFragment unsafeCastedFragment);
}
