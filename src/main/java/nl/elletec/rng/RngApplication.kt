package nl.elletec.rng

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.readstate.CleanReadStateScheduler
import config.ConfigHolder
import webview.WebViewConfigurator

open class RngApplication : Application(), Configuration.Provider {

    lateinit var preferences: SharedPreferences

    lateinit var cleanReadStateScheduler: CleanReadStateScheduler

    @JvmField
    var configHolder: ConfigHolder? = null

    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    companion object {
        /** The dark-mode flag (preference Constants.DARK_MODE_ON); the other names below read and write this one value. */
        @JvmField
        var DARK_MODE_ON = false

        @JvmStatic
        var darkMode: Boolean
            get() = DARK_MODE_ON
            set(value) { DARK_MODE_ON = value }

        @JvmStatic
        var isDarkTheme: Boolean
            get() = DARK_MODE_ON
            set(value) { DARK_MODE_ON = value }

        var darkModeOn: Boolean
            get() = DARK_MODE_ON
            set(value) { DARK_MODE_ON = value }

        val isDarkMode: Boolean
            get() = DARK_MODE_ON

        var o: Boolean
            get() = DARK_MODE_ON
            set(value) { DARK_MODE_ON = value }

        val themeMode: Boolean
            get() = DARK_MODE_ON

        @JvmField
        val webViewConfig = WebViewConfigurator.Config()

        @JvmField
        val webViewSettings = webViewConfig

        @JvmStatic
        operator fun get(context: Context): RngApplication = context.applicationContext as RngApplication
    }
}
