/*
 * Declares the single entry point that fills a LoadActivity's injected fields.
 */
package nl.elletec.rng.splash;

public interface SplashComponent {
    void inject(LoadActivity loadActivity);
}
