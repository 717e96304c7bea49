/*
 * Application base that owns Hilt's ApplicationComponentManager, whose supplier builds the
 * app-wide Dagger component around this application's context. onCreate injects the concrete
 * RngApplication through that component, and does so before the framework's onCreate runs.
 */
package nl.elletec.rng;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Guards inject so the application's fields are filled at most once, even if inject is called
   * again.
   */
  private boolean injected = false;
  private final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this))
              .build();
        }
      });

  /**
   * Casts the generated component to AppInjector and this instance to RngApplication, so it only
   * works when the running application is that subclass.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).injectRngApplication((RngApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first so the injected fields are already set when the base onCreate runs.
    inject();
    super.onCreate();
  }

  /** @return The componentManager that has control over this Application */
  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
