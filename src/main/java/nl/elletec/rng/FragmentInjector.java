/*
 * Single-method contract: HiltFragment casts its generated component to this type and passes it
 * the ContentFragment.
 */
package nl.elletec.rng;

public interface FragmentInjector {
    void inject(ContentFragment contentFragment);
}
