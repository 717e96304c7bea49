/*
 * Sends WebActivity's injection through WebActivityInjector. Both this constructor's listener and
 * the one InjectableActivity registers reach this override of inject(), and the injected flag lets
 * only the first call inject.
 */
package nl.elletec.rng.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class WebActivityBase extends BaseActivity {
  private boolean injected = false;

  WebActivityBase() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((nl.elletec.rng.activity.WebActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager<Object>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((nl.elletec.rng.activity.WebActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
}
