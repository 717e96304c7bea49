package nl.elletec.rng.section;

/**
 * Implemented by the object generatedComponent() returns; HiltSectionFragment.inject() casts to it.
 */
public interface SectionFragmentInjector {
    void injectSectionFragment(SectionFragment fragment);
}
