/*
 * Declares the single call that fills a BaseActivity's injected fields.
 */
package nl.elletec.rng.activity;

public interface BaseActivityInjector {
  void inject(BaseActivity obj);
}
