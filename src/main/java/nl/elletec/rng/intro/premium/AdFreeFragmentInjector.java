/*
 * Entry point the fragment base casts its generated component to.
 */
package nl.elletec.rng.intro.premium;

public interface AdFreeFragmentInjector {
    public abstract void injectAdFreeFragment(AdFreeFragment dest);
}
