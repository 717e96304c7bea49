/*
 * Supplies SectionViewModelName's class name as a String, checked by checkNotNullFromProvides,
 * statically and as a Dagger Factory.
 */
package nl.elletec.rng.section;

public final class SectionViewModelKey implements dagger.internal.Factory<String> {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SectionViewModelName.viewModelClassName());
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
