/*
 * Connects each screen to a Hilt activity component. The constructor registers a context-available
 * listener that calls inject(), and inject() asks the lazily built component manager for its
 * component and injects this activity through BaseActivityInjector. The injected flag limits this
 * to one pass. Subclasses that override inject() use their own injector instead, and ViewModels
 * get Hilt's factory wrapped around the default one.
 */
package nl.elletec.rng.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class InjectableActivity extends AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  InjectableActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((nl.elletec.rng.activity.BaseActivityInjector) generatedComponent())
          .inject((nl.elletec.rng.activity.BaseActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
