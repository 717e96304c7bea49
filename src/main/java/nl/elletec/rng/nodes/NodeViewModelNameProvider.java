package nl.elletec.rng.nodes;


/**
 * Returns NodeViewModelNameHolder's name after Preconditions.checkNotNullFromProvides; the two must
 * stay in step.
 */
public final class NodeViewModelNameProvider implements dagger.internal.Factory<String> {
  public static String resolveNodeViewModelName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NodeViewModelNameHolder.getNodeViewModelClassName());
  }

    @Override
    public String get() {
        return resolveNodeViewModelName();
    }
}
