/*
 * Sets up the app process: Firebase starts first, then BaseApplication's setup, after which the
 * stored dark-mode choice is copied into the shared companion flag and applied as the default
 * night mode, and the read-state cleanup is scheduled. WorkManager gets its configuration from
 * this class, which builds its workers through the injected Hilt factory. The older dependency
 * graph is built lazily on the first component() call. The companion's dark-mode names all read
 * and write the one DARK_MODE_ON value, so a change through any of them is seen through all the
 * others.
 */
package nl.elletec.rng

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.billing.BillingManager
import app.readstate.CleanReadStateScheduler
import com.google.firebase.FirebaseApp
import config.ConfigHolder
import nl.elletec.rng.service.ConfigService
import nl.elletec.rng.service.adfree.AdFreeManager
import webview.WebViewConfigurator

open class RngApplication : BaseApplication(), Configuration.Provider {

    lateinit var preferences: SharedPreferences

    lateinit var billingManager: BillingManager

    lateinit var cleanReadStateScheduler: CleanReadStateScheduler

    @JvmField
    var configHolder: ConfigHolder? = null

    lateinit var workerFactory: HiltWorkerFactory

    @JvmField
    var _configService: ConfigService? = null

    @JvmField
    var _adFreeManager: AdFreeManager? = null

    /** The old graph, built once on first use; its singletons are shared by every caller. */
    private val component: RngComponentFlavored by lazy { RngComponentFlavored.Initializer.init(this) }

    fun component(): RngComponentFlavored = component

    /**
     * A new Configuration is built on each read; if it is read before workerFactory is set, the
     * lateinit access throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // The graph's services reach Firebase as they are made, so it starts first.
        FirebaseApp.initializeApp(this)
        // BaseApplication injects the fields before this runs.
        super.onCreate()
        // A missing key gives false, so a fresh install starts in light mode; the flag is set
        // before the night mode is applied, so readers of the companion match the applied mode.
        DARK_MODE_ON = preferences.getBoolean(Constants.KEYS.DARK_MODE_ON, false)
        AppCompatDelegate.setDefaultNightMode(
            if (DARK_MODE_ON) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        cleanReadStateScheduler.schedule()
    }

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

        val themeMode: Boolean
            get() = DARK_MODE_ON

        @JvmField
        val webViewConfig = WebViewConfigurator.Config()

        /**
         * Both names refer to one Config object, so a change made through either is seen through
         * the other.
         */
        @JvmField
        val webViewSettings = webViewConfig

        /**
         * The cast throws ClassCastException when the context's application is not an
         * RngApplication.
         */
        @JvmStatic
        operator fun get(context: Context): RngApplication = context.applicationContext as RngApplication
    }
}
