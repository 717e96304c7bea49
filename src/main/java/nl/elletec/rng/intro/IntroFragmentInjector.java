package nl.elletec.rng.intro;

public interface IntroFragmentInjector {
    /**
     * The object returned by generatedComponent() is cast to this to inject BaseIntroFragment.
     */
    void inject(BaseIntroFragment newsFragment);
}
