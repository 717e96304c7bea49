/*
 * Entry point the main activity base casts its generated component to.
 */
package nl.elletec.rng.main;

public interface MainActivityInjector {
    public abstract void injectMainActivity(MainActivity dest);
}
