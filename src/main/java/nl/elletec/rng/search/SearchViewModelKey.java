/*
 * Supplies SearchViewModelName's class name as a String, checked by checkNotNullFromProvides,
 * statically and as a Dagger Factory.
 */
package nl.elletec.rng.search;

public final class SearchViewModelKey implements dagger.internal.Factory<String> {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchViewModelName.viewModelClassName());
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
