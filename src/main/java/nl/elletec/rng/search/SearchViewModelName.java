package nl.elletec.rng.search;

public final class SearchViewModelName {
    /**
     * Returns the fully qualified name that SearchViewModelKey passes to
     * Preconditions.checkNotNullFromProvides.
     */
    public static String viewModelClassName() {
        return "nl.elletec.rng.search.SearchViewModel";
    }
}
