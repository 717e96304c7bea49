/*
 * NodeFragmentBase casts the generated component to this to inject NodeFragment.
 */
package nl.elletec.rng.nodes;

public interface NodeFragmentInjector {
  void injectNodeFragment(NodeFragment unsafeCastedFragment);
}
