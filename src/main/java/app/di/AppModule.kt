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

    fun provideEventBus(): EventBus = EventBus.getDefault()

    fun providePreferences(context: Context?): SharedPreferences =
        AppPreferences(context)

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
