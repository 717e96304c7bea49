package app.di

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.k0_2
import preferences.AppPreferences
import session.UserSession
import session.UserSessionFactory
import zv.c_2

/**
 * Holds no state; each call delegates to a factory, builder or constructor and returns its result.
 */
class AppModule {

    fun provideStore(context: Context): UserSession = UserSessionFactory.create(context)

    fun provideEventBus(): c_2 = c_2.b().b(false).c(false).a()

    fun providePreferences(context: Context?): SharedPreferences =
        AppPreferences(context)

    fun provideIoDispatcher(): k0_2 = f1_2.b()
}
