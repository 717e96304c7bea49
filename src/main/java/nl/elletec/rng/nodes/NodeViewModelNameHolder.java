/*
 * Supplies NodeViewModel's fully qualified class name, which NodeViewModelNameProvider returns.
 */
package nl.elletec.rng.nodes;

public final class NodeViewModelNameHolder {
  public static String getNodeViewModelClassName() {
    return "nl.elletec.rng.nodes.NodeViewModel";
  }
}
