/*
 * Entry point the activity base casts its generated component to.
 */
package nl.elletec.rng.intro.premium;

public interface AdFreePromptActivityInjector {
    public abstract void injectAdFreePromptActivity(AdFreePromptActivity dest);
}
