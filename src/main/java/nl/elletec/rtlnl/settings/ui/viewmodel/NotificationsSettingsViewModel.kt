/*
 * Backs a notification settings screen by exposing endpoints, per-group alert statuses and
 * followed topics as state flows. On creation it watches the repository's channel code flow, and
 * for each non-null code it loads endpoints, derives one alert per channel code group, then
 * refreshes topics. User actions such as unfollowing, toggling the endpoint or changing an alert
 * status launch repository calls in viewModelScope. Whether notifications are enabled is read from
 * and written to preferences.
 */
package nl.elletec.rtlnl.settings.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dy.Alert

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import lz.AnalyticsService

import mz.AnalyticsEvent
import mz.AnalyticsSource
import mz.EventScreen
import mz.EventType

import nl.elletec.rtnl.core.model.notification.ChannelCodeGroup
import nl.elletec.rtnl.core.model.notification.NotificationEndpoint
import nl.elletec.rtnl.core.model.notification.SubscriptionTopic

import repository.FollowRepository

import wz.Preferences

class NotificationsSettingsViewModel @Inject constructor(
    private val followRepository: FollowRepository,
    private val analyticsService: AnalyticsService,
    private val preferences: Preferences,
) : ViewModel() {

    private val _endpoints: MutableStateFlow<List<NotificationEndpoint>> = MutableStateFlow(emptyList())
    private val _alerts: MutableStateFlow<List<Alert>> = MutableStateFlow(emptyList())
    private val _topics: MutableStateFlow<List<SubscriptionTopic>> = MutableStateFlow(emptyList())
    private val topics: StateFlow<List<SubscriptionTopic>> = _topics.asStateFlow()

    fun getAlerts(): StateFlow<List<Alert>> = _alerts
    fun getEndpoints(): StateFlow<List<NotificationEndpoint>> = _endpoints
    fun getTopics(): StateFlow<List<SubscriptionTopic>> = topics

    init {
        // Flattens every group into its breaking code followed by its non-breaking code, so
        // fetchAlerts can report which of all these codes are active.
        val channelCodes = ChannelCodeGroup.entries.flatMap { channelCodeGroup ->
            listOf(channelCodeGroup.channelCodeBreaking, channelCodeGroup.channelCodeNonBreaking)
        }
        viewModelScope.launch {
            // collectLatest cancels unfinished loading for an older code when a new one arrives,
            // and a null code leaves all three flows unchanged.
            followRepository.channelCodeFlow().collectLatest { channelCode ->
                if (channelCode != null) {
                    _endpoints.value = followRepository.fetchEndpoints(channelCode)
                    val activeAlerts = followRepository.fetchAlerts(channelCode, channelCodes)
                    _alerts.value = ChannelCodeGroup.entries.map { channelCodeGroup ->
                        val status = when {
                            // Non-breaking is checked first, so a group with both codes active
                            // maps to ALL_ALERTS. Only the breaking code active gives
                            // ONLY_BREAKING, and a missing or false entry gives NO_ALERTS.
                            activeAlerts[channelCodeGroup.channelCodeNonBreaking] == true -> Alert.Status.ALL_ALERTS
                            activeAlerts[channelCodeGroup.channelCodeBreaking] == true -> Alert.Status.ONLY_BREAKING
                            else -> Alert.Status.NO_ALERTS
                        }
                        Alert(channelCodeGroup.channelCodeBreaking, channelCodeGroup.title, status)
                    }
                    fetchTopics()
                }
            }
        }
    }

    fun areNotificationsEnabled(): Boolean = preferences.isNotificationsEnabled()

    fun enableNotifications() {
        preferences.setNotificationsEnabled(true)
    }

    /**
     * Sends a screen view event with the MORE screen.
     */
    fun trackScreenView() {
        analyticsService.track(AnalyticsEvent(type = EventType.SCREEN_VIEW,
            source = AnalyticsSource.Source, screen = EventScreen.MORE))
    }

    fun unfollowTopic(topic: SubscriptionTopic) {
        viewModelScope.launch {
            followRepository.unfollow(topic)
            // Runs only after unfollow returns, so the refetch reflects the removal.
            fetchTopics()
        }
    }

    fun fetchTopics() {
        viewModelScope.launch {
            // Reads the flow's current value instead of collecting it. With no code yet, the topic
            // list keeps its previous value.
            followRepository.channelCodeFlow().value?.let { channelCode ->
                _topics.value = followRepository.fetchTopics(channelCode)
            }
        }
    }

    fun updateEndpointStatus(isEnabled: Boolean) {
        viewModelScope.launch {
            // The repository returns the endpoint list after the update, and it replaces the
            // exposed list.
            _endpoints.value = followRepository.updateEndpoint(isEnabled)
        }
    }

    /**
     * Turns a status change into channel codes to subscribe and unsubscribe. For example,
     * ALL_ALERTS to ONLY_BREAKING removes just the non-breaking code, and NO_ALERTS to ALL_ALERTS
     * adds both codes.
     */
    fun updateAlertStatus(alert: Alert, newStatus: Alert.Status) {
        val oldStatus = alert.status
        // An unchanged status makes no repository call.
        if (oldStatus == newStatus) return
        val alertsToAdd = mutableListOf<String>()
        val alertsToRemove = mutableListOf<String>()
        when (oldStatus) {
            Alert.Status.ONLY_BREAKING -> when (newStatus) {
                Alert.Status.ALL_ALERTS -> alertsToAdd.add(alert.channelCodeNonBreaking)
                Alert.Status.NO_ALERTS -> alertsToRemove.add(alert.channelCodeBreaking)
                else -> {}
            }
            Alert.Status.ALL_ALERTS -> when (newStatus) {
                Alert.Status.ONLY_BREAKING -> alertsToRemove.add(alert.channelCodeNonBreaking)
                Alert.Status.NO_ALERTS -> {
                    alertsToRemove.add(alert.channelCodeBreaking)
                    alertsToRemove.add(alert.channelCodeNonBreaking)
                }
                else -> {}
            }
            Alert.Status.NO_ALERTS -> when (newStatus) {
                Alert.Status.ONLY_BREAKING -> alertsToAdd.add(alert.channelCodeBreaking)
                Alert.Status.ALL_ALERTS -> {
                    alertsToAdd.add(alert.channelCodeBreaking)
                    alertsToAdd.add(alert.channelCodeNonBreaking)
                }
                else -> {}
            }
        }
        viewModelScope.launch {
            followRepository.updateAlerts(alertsToAdd, alertsToRemove)
        }
        // The status is set on the given alert object right away without waiting for updateAlerts,
        // and no new list is emitted on the alerts flow.
        alert.status = newStatus
    }

}
