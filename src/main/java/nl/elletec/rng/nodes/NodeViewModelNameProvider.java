package nl.elletec.rng.nodes;

import eq.b_2;
import eq.d_2;

/**
 * Returns NodeViewModelNameHolder's name after d_2.d; the two must stay in step.
 */
public final class NodeViewModelNameProvider implements b_2<String> {
  public static String resolveNodeViewModelName() {
    return d_2.d(NodeViewModelNameHolder.getNodeViewModelClassName());
  }
}
