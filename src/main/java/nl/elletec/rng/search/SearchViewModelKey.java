package nl.elletec.rng.search;

public final class SearchViewModelKey implements eq.b_2<String> {

    /**
     * The key's only input is the string from SearchViewModelName.
     */
    public static String viewModelKey() {
        return eq.d_2.d(SearchViewModelName.viewModelClassName());
    }
}
