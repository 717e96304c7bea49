package nl.elletec.rng.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.UnsafeCasts;

abstract class HiltFcmService extends FirebaseMessagingService implements dq.c_2 {
  private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are set before any message or token
    // callback.
    inject();
    super.onCreate();
  }

  @Override
  public final Object y() {
    return getComponentManager().y();
  }

  public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
    // Double-checked locking over the volatile field, so only one manager is created.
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
    // Ensures injection happens only once per service instance.
    if (!injected) {
      injected = true;
      ((FcmServiceInjector) y())
          .inject((RngFcmListenerService) UnsafeCasts.a(this));
    }
  }

  protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.g_2(this);
  }
}
