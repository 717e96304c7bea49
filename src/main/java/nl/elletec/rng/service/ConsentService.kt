/*
 * Keeps the app's ad and analytics consent flags in step with the OneTrust headless SDK.
 * Construction starts the SDK on a main-thread scope, launches a first refresh, and registers a
 * receiver so that broadcasts with action C0003 or C0004 run refreshConsentSettings again. Each
 * refresh reads the SDK's group statuses and pushes adConsent to whichever trackers are set. It
 * also updates AdTargeting.consentStatus from the stored TC string. Only when a flag changed does
 * it post ConsentChangedEvent and persist both flags. consentState becomes true when the SDK
 * starts successfully and reports that a banner should be shown, and showBanner sets it back to
 * false.
 */
package nl.elletec.rng.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import events.ConsentChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import nl.elletec.rng.utils.AdTargeting
import nl.elletec.rng.utils.Utils
import nl.elletec.rtlnieuws.R
import preferences.DefaultPreferences

/**
 * trackerService may be null, and refreshConsentSettings then updates only olderTracker, if one
 * has been set.
 */
class ConsentService(
    applicationContext: Context,
    val trackerService: AnalyticsTracker?,
    val bus: EventBus,
) {
    /**
     * The older generation's tracker: the older graph (DaggerRngComponentFlavored) hands it to the
     * program's instance through withOlderTracker, so both trackers follow one consent state.
     */
    private var olderTracker: TrackerService? = null

    /**
     * The primary constructor runs first with a null AnalyticsTracker, including the init block
     * that launches the first refresh, and only afterwards is olderTracker assigned.
     */
    constructor(applicationContext: Context, trackerService: TrackerService, bus: EventBus) :
        this(applicationContext, null as AnalyticsTracker?, bus) {
        olderTracker = trackerService
    }

    /** Lets the older graph's tracker follow this service's ad consent from now on; returns it. */
    fun withOlderTracker(tracker: TrackerService): TrackerService {
        olderTracker = tracker
        // Pushes the current value at once so the tracker does not wait for the next refresh;
        // later refreshes keep it updated.
        tracker.setTrackingAllowed(adConsent)
        return tracker
    }

    private val oneTrustSdk = OTPublishersHeadlessSDK(applicationContext.applicationContext)
    private val prefs: SharedPreferences = DefaultPreferences.get(applicationContext.applicationContext)

    /**
     * Starts false; it is set true only by a successful SDK start while canShowBanner is true, and
     * it is reset by showBanner.
     */
    private val mutableConsent = MutableStateFlow(false)
    val consentState: StateFlow<Boolean> = mutableConsent

    /**
     * Seeded from the last persisted value, or false when none is stored, so the first refresh can
     * tell whether consent changed.
     */
    var adConsent = prefs.getBoolean("adConsent", false)

    /**
     * Defaults to true when never stored, unlike adConsent, so a first refresh that finds C0003
     * not granted counts as a change and posts an event.
     */
    var analyticsConsent = prefs.getBoolean("analyticsConsent", true)

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and Dispatchers.Main means
     * SDK calls and the consent fields are handled on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Example: with a configured app id of X, a non-production build starts the SDK with X-test.
     */
    private val appId =
        when (Utils.isProd()) {
            true -> applicationContext.getString(R.string.onetrust_app_id)
            false -> applicationContext.getString(R.string.onetrust_app_id) + "-test"
        }

    private fun readTcString(): String {
        val encodedString = prefs.getString("IABTCF_PublisherCC", "")
        // Falls back to the IABTCF_PublisherCC value when no TC string is stored, and to an empty
        // string when neither is stored.
        return prefs.getString("IABTCF_TCString", encodedString) ?: ""
    }

    /**
     * Must stay below the property initializers, because Kotlin runs initializers and init blocks
     * in declaration order, so oneTrustSdk, prefs, scope and appId would not yet be set here
     * otherwise.
     */
    init {
        initializeOneTrustSDK()
        refreshConsentSettings()

        val receiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent?,
                ) {
                    // A null intent or any other action is ignored.
                    when (intent?.action) {
                        "C0003", "C0004" -> refreshConsentSettings()
                    }
                }
            }

        val filter = IntentFilter()
        filter.addAction("C0003")
        filter.addAction("C0004")
        applicationContext.registerReceiver(receiver, filter)
    }

    fun showBanner(activity: FragmentActivity) {
        // The listener is added before the UI appears so that allSDKViewsDismissed can update
        // AdTargeting once the user closes it.
        registerEventListener()
        oneTrustSdk.showBannerUI(activity)

        // Clears the show-banner signal so collectors of consentState do not show the banner
        // again.
        mutableConsent.value = false
    }

    fun showPreferenceCenter(activity: FragmentActivity) {
        oneTrustSdk.showPreferenceCenterUI(activity)
    }

    private fun initializeOneTrustSDK() {
        scope.launch {
            try {
                // The outcome arrives through the callback, so the catch below covers only
                // exceptions thrown by the call itself.
                oneTrustSdk.startSDK(
                    "cdn.cookielaw.org",
                    appId,
                    "NL",
                    null,
                    object : OTCallback {
                        override fun onFailure(otErrorResponse: OTResponse) {
                            val errorCode = otErrorResponse.responseCode
                            val message = otErrorResponse.responseMessage
                            Logger2.logger.logError(
                                "Failed to retrieve OneTrust data from " +
                                    appId + ". Error code: " + errorCode + ". Message: " + message,
                            )
                        }

                        override fun onSuccess(otSuccessResponse: OTResponse) {
                            if (canShowBanner()) {
                                mutableConsent.value = true
                            }
                        }
                    },
                )
            } catch (e0: Exception) {
                Logger2.logger.logException(
                    e0,
                    "Failed to initialize OneTrust SDK",
                )
            }
        }
    }

    private fun registerEventListener() {
        oneTrustSdk.addEventListener(
            object : OTEventListener() {
                override fun allSDKViewsDismissed(popUpType: String?) {
                    Logger2.logger.log("OTEventListener.allSDKViewsDismissed($popUpType)")
                    // Rereads the TC string from preferences once all SDK screens are closed; the
                    // adConsent and analyticsConsent flags are not changed here.
                    AdTargeting.consentStatus = readTcString()
                }

                // This and the remaining callbacks only log.
                override fun onBannerClickedAcceptAll() {
                    Logger2.logger.log("OTEventListener.onBannerClickedAcceptAll")
                }

                override fun onBannerClickedRejectAll() {
                    Logger2.logger.log("OTEventListener.onBannerClickedRejectAll")
                }

                override fun onHideBanner() {
                    Logger2.logger.log("OTEventListener.onHideBanner")
                }

                override fun onHidePreferenceCenter() {
                    Logger2.logger.log("OTEventListener.onHidePreferenceCenter")
                }

                override fun onHideVendorList() {
                    Logger2.logger.log("OTEventListener.onHideVendorList")
                }

                override fun onPreferenceCenterAcceptAll() {
                    Logger2.logger.log("OTEventListener.onPreferenceCenterAcceptAll")
                }

                override fun onPreferenceCenterConfirmChoices() {
                    Logger2.logger.log("OTEventListener.onPreferenceCenterConfirmChoices")
                }

                override fun onPreferenceCenterPurposeConsentChanged(
                    purpose: String?,
                    consent: Int,
                ) {
                    Logger2.logger.log("OTEventListener.onPreferenceCenterPurposeConsentChanged")
                }

                override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                    purpose: String?,
                    consent: Int,
                ) {
                    Logger2.logger.log("OTEventListener.onPreferenceCenterPurposeLegitimateInterestChanged")
                }

                override fun onPreferenceCenterRejectAll() {
                    Logger2.logger.log("OTEventListener.onPreferenceCenterRejectAll")
                }

                override fun onShowBanner(otuiDisplayReason: OTUIDisplayReason?) {
                    Logger2.logger.log("OTEventListener.onShowBanner")
                }

                override fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason?) {
                    Logger2.logger.log("OTEventListener.onShowPreferenceCenter")
                }

                override fun onShowVendorList() {
                    Logger2.logger.log("OTEventListener.onShowVendorList")
                }

                override fun onVendorConfirmChoices() {
                    Logger2.logger.log("OTEventListener.onVendorConfirmChoices")
                }

                override fun onVendorListVendorConsentChanged(
                    vendor: String?,
                    consent: Int,
                ) {
                    Logger2.logger.log("OTEventListener.onVendorListVendorConsentChanged")
                }

                override fun onVendorListVendorLegitimateInterestChanged(
                    vendor: String?,
                    consent: Int,
                ) {
                    Logger2.logger.log("OTEventListener.onVendorListVendorLegitimateInterestChanged")
                }
            },
        )
    }

    /**
     * Asks the SDK directly each time, and onSuccess uses the answer to decide whether
     * consentState turns true.
     */
    fun canShowBanner(): Boolean = oneTrustSdk.shouldShowBanner()

    fun refreshConsentSettings() {
        scope.launch {
            // The old values are kept so that a refresh that changes nothing posts no event and
            // writes nothing.
            val hadAdConsent = adConsent
            val hadAnalyticsConsent = analyticsConsent

            // Only a status of exactly 1 counts as consent, and any other value the SDK returns
            // becomes false.
            analyticsConsent = oneTrustSdk.getConsentStatusForGroupId("C0003") == 1
            adConsent = oneTrustSdk.getConsentStatusForGroupId("C0004") == 1
            trackerService?.setTrackingEnabled(adConsent)
            olderTracker?.setTrackingAllowed(adConsent)
            AdTargeting.consentStatus = readTcString()

            // Example: with stored adConsent false and analyticsConsent true, if the SDK reports 1
            // for both groups, adConsent flips, so one ConsentChangedEvent is posted and both
            // flags are saved with apply.
            if (hadAdConsent != adConsent || hadAnalyticsConsent != analyticsConsent) {
                bus.post(ConsentChangedEvent())
                val editor = prefs.edit()
                editor.putBoolean("analyticsConsent", analyticsConsent)
                editor.putBoolean("adConsent", adConsent)
                editor.apply()
            }
        }
    }
}
