/*
 * Application class that, on creation, sets up logging, migrates legacy settings once, initializes
 * ads, sends feedback metadata and schedules a delayed read-state cleanup. Its dependencies are
 * annotated lateinit fields that onCreate and the methods it calls read directly; reading one
 * before it is set throws UninitializedPropertyAccessException. a() hands imageLoaderClient to the
 * chain started by yd.e_2.a_2(this) and returns the result of b().
 */
package nl.elletec.rtlnl

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Build
import base.BaseApplication
import com.google.android.gms.ads.MobileAds
import config.BuildInfo
import diagnostics.AppLogger
import features.FeatureFlags
import usabilla.UsabillaService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import legacy.LegacyPreferences
import logging.AppTree
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.ui.developersettings.LumberYard
import nl.elletec.rtnl.core.model.HomeOption
import preferences.RtlPreferences
import readstate.CleanReadStateHelper
import uimode.UiModeProvider

open class RtlNlApplication : BaseApplication(), yd.f_2 {

    @ds.a_2
    lateinit var lumberYard: LumberYard

    @ds.a_2
    lateinit var rtlPreferences: RtlPreferences

    @ds.a_2
    lateinit var usabillaService: UsabillaService

    @ds.a_2
    lateinit var cleanReadStateHelper: CleanReadStateHelper

    @ds.a_2
    lateinit var adsHelper: b6.a_2

    @ds.a_2
    lateinit var analyticsTracker: AnalyticsTracker

    @ds.a_2
    lateinit var uiModeProvider: UiModeProvider

    @ds.a_2
    lateinit var featureFlags: FeatureFlags

    @ds.a_2
    lateinit var logger: AppLogger

    @ds.a_2
    lateinit var imageLoaderClient: s10.z_2

    override fun a(): yd.e_2 {
        return yd.e_2.a_2(this)
            .e(imageLoaderClient)
            .b()
    }

    fun migrateLegacyPreferences() {
        if (rtlPreferences.isLegacyMigrated()) {
            return
        }

        // Runs only once: the flag is stored at the end of the migration.
        val legacyPreferences = LegacyPreferences(this)
        LegacyPreferences.setLoggingEnabled(true)
        // The old dark-mode boolean becomes DARK or LIGHT in uiModeProvider, and the key is then
        // removed so it is not converted again.
        if (legacyPreferences.contains("darkModeOn")) {
            val darkModeOn = legacyPreferences.getBoolean(
                "darkModeOn",
                false
            )
            val uiMode = when {
                darkModeOn -> UiModeProvider.UiMode.DARK
                else -> UiModeProvider.UiMode.LIGHT
            }
            uiModeProvider.setUiMode(uiMode)
            legacyPreferences.edit().remove("darkModeOn").apply()
        }

        val legacyIntroPreferences =
            getSharedPreferences("introPreferences", Context.MODE_PRIVATE)
        // A user who already saw the intro keeps that state and gets RTL_NIEUWS as the home
        // option.
        if (legacyIntroPreferences.getBoolean("introShown", false)) {
            rtlPreferences.setIntroShown(true)
            rtlPreferences.setHomeOption(HomeOption.RTL_NIEUWS)
        }

        // Cleared whether or not introShown was set, so the old file is left empty after
        // migration.
        legacyIntroPreferences.edit().clear().apply()
        rtlPreferences.setLegacyMigrated(true)
    }

    fun sendUsabillaMetadata() {
        val customMetaData = mutableMapOf<String, String>()

        customMetaData["app_version"] = "6.1.3"
        // Produces the manufacturer followed by the model in parentheses, for example "Maker
        // (Model1)".
        customMetaData["device_model"] =
            "${Build.MANUFACTURER + " " + "(" + Build.MODEL + ")"}"
        customMetaData["device_type"] = resources.getString(R.string.usabilla_device_type)
        customMetaData["gender"] = "undefined"
        customMetaData["age"] = "undefined"

        usabillaService.setMetadata(customMetaData)
    }

    override fun onCreate() {
        super.onCreate()

        j40.a_2.o(AppTree)

        // Runs early so the migrated UI mode and intro state are in place before the later
        // start-up steps.
        migrateLegacyPreferences()

        MobileAds.initialize(this)

        vm.a_2.a(this)

        sendUsabillaMetadata()

        // Non-production builds also pass the tree from lumberYard to j40.a_2.o, in addition to
        // AppTree.
        if (!BuildInfo.isProduction()) {
            j40.a_2.o(lumberYard.tree())
        }

        // GlobalScope runs the cleanup on Dispatchers.Default 10 seconds after start-up, outside
        // onCreate and not tied to any lifecycle.
        GlobalScope.launch {
            delay(10_000)
            cleanReadStateHelper.clean()
        }
        j40.a_2.i("App Initialized!")
    }
}
