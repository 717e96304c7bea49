/*
 * Provides the home view model's class name as a non-null string, statically or through get().
 */
package nl.elletec.rng.home;

public final class HomeViewModelKey implements dagger.internal.Factory<String> {
    public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeViewModelClass.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
