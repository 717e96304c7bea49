package nl.elletec.rng.search;

/**
 * Implemented by the object generatedComponent() returns; HiltSearchFragment.inject() casts to it.
 */
public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment fragment);
}
