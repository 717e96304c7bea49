package broadcast;

/**
 * The key under which the singleton graph keeps BroadcastViewModel in its view-model map: the view
 * model's class name.
 */
public final class BroadcastViewModelKey implements dagger.internal.Factory<String> {

    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides("nl.elletec.rng.broadcast.BroadcastViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
