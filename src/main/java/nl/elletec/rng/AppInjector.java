package nl.elletec.rng;

/**
 * BaseApplication casts its generated component to this type to inject the application.
 */
public interface AppInjector {
    void injectRngApplication(RngApplication application);
}
