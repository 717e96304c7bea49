/*
 * Contract for an object that supplies the dependencies of an RngFcmListenerService instance.
 */
package nl.elletec.rng.service;

public interface FcmServiceInjector {
    void inject(RngFcmListenerService instance);
}
