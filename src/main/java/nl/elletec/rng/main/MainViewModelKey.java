/*
 * Factory that supplies the main view model's class name as a String key, checked non-null as a
 * provides result.
 */
package nl.elletec.rng.main;

public final class MainViewModelKey implements dagger.internal.Factory<String> {
    
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MainViewModelClassName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
