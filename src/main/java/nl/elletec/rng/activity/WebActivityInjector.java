/*
 * Declares the single call that fills a WebActivity's injected fields.
 */
package nl.elletec.rng.activity;

public interface WebActivityInjector {
  void inject(WebActivity obj);
}
