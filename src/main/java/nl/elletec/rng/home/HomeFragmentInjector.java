package nl.elletec.rng.home;

/**
 * The object returned by generatedComponent() is cast to this to inject HomeFragment.
 */
public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
