package nl.elletec.rng.search;

public final class SearchViewModelName {
    /**
     * Returns the fully qualified name that SearchViewModelKey passes to eq.d_2.d.
     */
    public static String viewModelClassName() {
        return "nl.elletec.rng.search.SearchViewModel";
    }
}
