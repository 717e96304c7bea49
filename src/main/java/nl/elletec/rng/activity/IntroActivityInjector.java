/*
 * Declares the single call that fills an IntroActivity's injected fields.
 */
package nl.elletec.rng.activity;

public interface IntroActivityInjector {
  void inject(IntroActivity obj);
}
