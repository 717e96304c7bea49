package app.di

import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import preferences.AppPreferences

/**
 * Holds no state; each call delegates to a factory, builder or constructor and returns its result.
 */
class AppModule {

    fun provideStore(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * The app's one bus: an event posted with no subscriber is dropped silently (nothing logged,
     * no NoSubscriberEvent). The singleton graph keeps it, and the old graph
     * (nl.elletec.rng.dagger.AppModule) hands out this same instance.
     */
    fun provideEventBus(): EventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build()

    fun providePreferences(context: Context?): SharedPreferences =
        AppPreferences(context)

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
