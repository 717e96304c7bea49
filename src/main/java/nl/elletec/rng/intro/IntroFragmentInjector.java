package nl.elletec.rng.intro;

public interface IntroFragmentInjector {
    /**
     * The object returned by y() is cast to this to inject BaseIntroFragment.
     */
    void inject(BaseIntroFragment newsFragment);
}
