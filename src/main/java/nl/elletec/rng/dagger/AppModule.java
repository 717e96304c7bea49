package nl.elletec.rng.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import dagger.Provides;
import dagger.hilt.EntryPoints;

import javax.inject.Singleton;

import nl.elletec.rng.data.DataModule;
import nl.elletec.rng.service.ServiceModule;

import org.greenrobot.eventbus.EventBus;

@dagger.Module(includes = {
    UiModule.class,
    DataModule.class,
    ServiceModule.class,
    ViewModelBuilder.class,
    ViewModelModule.class,
})
public class AppModule {
  private final Application _application;

  public AppModule(final Application application) {
    _application = application;
  }

  /**
   * The event bus that can be used within the app. Send and receive the events that you want between other components
   *
   * @return the event bus
   */
  @Provides
  @Singleton
  public EventBus provideBus() {
    // The program's bus: app.di.AppModule builds it (an event posted with no subscriber is dropped
    // silently: nothing is logged and no NoSubscriberEvent is posted in its place) and the
    // program's graph keeps it; this graph hands out that same instance.
    return programSingletons().eventBus();
  }

  /**
   * The program's graph (DaggerAppComponent), from which this graph takes the instances both
   * hand out.
   */
  public ProgramSingletons programSingletons() {
    return EntryPoints.get(_application, ProgramSingletons.class);
  }

  @Provides
  @Singleton
  public Context provideApplicationContext() {
    // The Application itself serves as the Context, so singletons that keep it never hold on to an
    // Activity.
    return _application;
  }

  @Provides
  @Singleton
  public SharedPreferences provideSecuredSharedPrefs(Context context) {
    // SharedPreference with encryption
    return new SecurePreferences(context);
  }
}
