/*
 * Builds the runtime module that evaluates one condition type for a campaign, or returns null for
 * a type it has no module for. Each module gets the campaign id, the system event data and the
 * optional trigger. The factory's single dao and coroutine scope are handed to every module that
 * needs them, so those modules share storage and launch work in the same scope. Its ten type cases
 * are the same ones ConditionParser turns into targets.
 */
package campaign.rules

import app.storage.schema.TrackingDao
import eventdata.SystemEventData
import com.usabilla.sdk.ubform.UsabillaInternal
import modules.AppVersionModule
import modules.CampaignModule
import modules.CustomVariableModule
import modules.DateModule
import modules.FirstLaunchModule
import modules.OccurrenceModule
import modules.SystemEventModule
import modules.TargetingModule
import modules.TimeModule
import modules.TimeSpentModule
import modules.UserLanguageModule
import messaging.ConditionType
import messaging.Trigger
import appinfo.AppInfo
import kotlinx.coroutines.CoroutineScope

internal class ModuleFactory(
    private val appInfo: AppInfo,
    private val defaultEventDao: TrackingDao,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * The trigger may be null and is passed through unchanged; nothing here checks it.
     */
    fun createModule(
        moduleType: ConditionType,
        campaignId: String,
        trigger: Trigger?,
        systemEventData: SystemEventData,
    ): CampaignModule? {
        return when (moduleType) {
            ConditionType.APP_VERSION ->
                AppVersionModule(campaignId, systemEventData, trigger, appInfo)

            // System event modules use the dao but not the scope.
            ConditionType.SYSTEM_EVENT ->
                SystemEventModule(campaignId, systemEventData, trigger, defaultEventDao)

            // The last argument comes from UsabillaInternal.b() at each call rather than through
            // the constructor.
            ConditionType.CUSTOM_VARIABLE ->
                CustomVariableModule(
                    campaignId, systemEventData, trigger, UsabillaInternal.b()
                )

            // Date, time and user language modules take only the three common arguments.
            ConditionType.DATE -> DateModule(campaignId, systemEventData, trigger)

            // First launch, occurrence, targeting and time spent modules each take both the dao
            // and the scope.
            ConditionType.FIRST_LAUNCH -> FirstLaunchModule(
                campaignId,
                systemEventData,
                trigger,
                defaultEventDao,
                coroutineScope
            )

            ConditionType.OCCURRENCE -> OccurrenceModule(
                campaignId,
                systemEventData,
                trigger,
                defaultEventDao,
                coroutineScope
            )

            ConditionType.TARGETING -> TargetingModule(
                campaignId,
                systemEventData,
                trigger,
                defaultEventDao,
                coroutineScope
            )

            ConditionType.TIME -> TimeModule(campaignId, systemEventData, trigger)

            ConditionType.TIME_SPENT ->
                TimeSpentModule(campaignId, systemEventData, trigger, defaultEventDao, coroutineScope)

            ConditionType.USER_LANGUAGE -> UserLanguageModule(campaignId, systemEventData, trigger)
            else -> null
        }
    }
}
