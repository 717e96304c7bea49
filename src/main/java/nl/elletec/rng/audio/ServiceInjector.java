/*
 * Declares the single injection entry point the generated service component is cast to.
 */
package nl.elletec.rng.audio;

public interface ServiceInjector {

    void inject(AudioPlayerService service);
}
