/*
 * MoreMenuFragmentBase casts the generated component to this to inject MoreMenuFragment.
 */
package nl.elletec.rng.nodes;

public interface MoreMenuFragmentInjector {
  void injectMoreMenuFragment(MoreMenuFragment unsafeCastedFragment);
}
