/*
 * Gives the messaging service a ServiceComponentManager, built on first use, and injects it as an
 * RngFcmListenerService. onCreate calls inject() before super.onCreate(), so the fields are set
 * before the superclass's setup and before any message or token callback. inject() runs once per
 * instance, guarded by the injected flag, and casts the component to FcmServiceInjector.
 */
package nl.elletec.rng.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.UnsafeCasts;

abstract class HiltFcmService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile for the unlocked check in getComponentManager.
   */
  private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FcmServiceInjector) generatedComponent())
          .inject((RngFcmListenerService) UnsafeCasts.<RngFcmListenerService>unsafeCast(this));
    }
  }

  protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
  }
}
