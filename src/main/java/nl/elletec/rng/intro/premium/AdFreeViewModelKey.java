/*
 * Factory that supplies the ad-free view model's class name as a String key, checked non-null as a
 * provides result.
 */
package nl.elletec.rng.intro.premium;

public final class AdFreeViewModelKey implements dagger.internal.Factory<String> {
    
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AdFreeViewModelClassName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
