/*
 * Shows notification settings in three lists: channel groups with their follow level for each
 * endpoint, on/off toggles for the endpoints, and toggles for channels found from the configured
 * tags. onViewCreated binds the views, applies color-mode colors and dividers, and creates three
 * adapters whose listeners pass user changes on to SubscriptionManager. It then starts two
 * separate loads. loadEndpoints fetches the endpoints, resets the shared count and starts one
 * subscription fetch per endpoint; each callback marks the config channel groups with that
 * endpoint's levels and collects them in a shared list until every endpoint has reported.
 * loadAlertChannels fills the channel toggle list or shows the empty label.
 */
package nl.elletec.rng.follow.ui

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ScrollView
import android.widget.TextView
import kotterknife.bindOptionalView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import nl.elletec.rng.follow.data.entity.ChannelCodeGroup
import nl.elletec.rng.follow.data.entity.FollowState
import nl.elletec.rng.follow.data.entity.FollowEndpoint
import nl.elletec.rng.follow.data.entity.FollowChannel2
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.utils.ViewAnimations
import nl.elletec.rtlnieuws.R
import app.subscriptions.SubscriptionManager

@AndroidEntryPoint
class NotificationsSettingsFragment : BaseHiltFragment() {

    @BindView(R.id.settingsMyDeviceTitle)
    lateinit var settingsMyDeviceTitle: TextView

    @BindView(R.id.settingsMyFollowingTagsTitle)
    lateinit var settingsMyFollowingTagsTitle: TextView

    @BindView(R.id.listEndpointWithChannels)
    lateinit var listEndpointWithChannels: ExpandableListView

    /**
     * May be missing from the layout, so every use goes through a safe call.
     */
    private val updatesDeviceList: LinearListView? by bindOptionalView(R.id.updatesDeviceList)

    @BindView(R.id.followChannelList)
    lateinit var followChannelList: LinearListView

    @BindView(R.id.scrollView)
    lateinit var scrollView: ScrollView

    @BindView(R.id.noChannelsLabel)
    lateinit var noChannelsLabel: TextView

    private var unbinder: Unbinder? = null

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var eventBus: org.greenrobot.eventbus.EventBus

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appConfig: AppConfig

    private var endpointAdapter: EndpointAdapterNew? = null

    private var endpointChannelAdapter: ChannelsAdapterNew? = null

    private var subscriptionAdapter: SubscriptionsAdapterNew? = null

    // Number of endpoints whose subscription request has finished in the current load
    private var count = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.notifications_settings_fragment, container, false)
    }

    companion object {
        fun newInstance() = NotificationsSettingsFragment()
    }

    override fun onDestroyView() {
        // unbinder stays null if onViewCreated never ran.
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any @BindView field below is read, because those lateinit fields throw
        // until they are bound.
        unbinder = ButterKnife.bind(this, view)

        val color = ColorModeManager.Companion.getColorModeStyle()

        view.setBackgroundColor(resources.getColor(color.contentBackgroundColor))

        noChannelsLabel.setTextColor(resources.getColor(color.getPrimaryTextColor()))

        val isDarkModeOn = RngApplication.darkModeOn

        followChannelList.setDividerDrawable(
            resources.getDrawable(
                if (isDarkModeOn) R.drawable.settings_divider_dark
                else R.drawable.settings_divider
            )
        )

        updatesDeviceList?.setDividerDrawable(
            resources.getDrawable(
                if (isDarkModeOn) R.drawable.settings_divider_dark
                else R.drawable.settings_divider
            )
        )

        // The channel adapter needs an Activity. If the fragment is detached,
        // endpointChannelAdapter stays null and every later setItems call is skipped by its safe
        // call.
        activity?.also {
            endpointChannelAdapter = ChannelsAdapterNew(it, listEndpointWithChannels, analyticsTracker)
            endpointChannelAdapter?.setListener(object : ChannelsAdapterNew.ChannelAlertListener {
                override fun onAlertChanged(endpoint: FollowEndpoint, channelsToSubscribe: MutableList<String>, channelsToUnsubscribe: MutableList<String>) {
                    // The adapter supplies both lists of channel ids, and the manager applies them
                    // for that single endpoint.
                    subscriptionManager.syncSubscriptions(endpoint, channelsToSubscribe, channelsToUnsubscribe)
                }
            })
            listEndpointWithChannels.setAdapter(endpointChannelAdapter)
        }

        endpointAdapter = EndpointAdapterNew(activity, subscriptionManager)
        updatesDeviceList?.setAdapter(endpointAdapter)
        endpointAdapter?.setListener(object : EndpointAdapterNew.OnToggleListener {
            override fun onToggled(endpoint: FollowEndpoint, isToggled: Boolean) {
                // The local endpoint object changes before the request is sent. With a null
                // callback, no result comes back here to undo that change.
                endpoint.setEnabled(isToggled)
                subscriptionManager.updateEndpointFlag(endpoint.id, isToggled, null)
            }
        })
        // Called only after endpointAdapter exists, because its success callback posts
        // setEndpoints to it.
        loadEndpoints()

        subscriptionAdapter = SubscriptionsAdapterNew(activity, subscriptionManager)
        followChannelList.setAdapter(subscriptionAdapter)
        subscriptionAdapter?.setListener(object : SubscriptionsAdapterNew.OnToggleListener {
            override fun onToggled(subscription: FollowChannel2, isToggled: Boolean) {
                if (isToggled) {
                    // The toggle state maps straight to subscribe or unsubscribe by channel id,
                    // with no callback.
                    subscriptionManager.subscribe(subscription.channelId, null)
                } else {
                    subscriptionManager.unsubscribe(subscription.channelId, null)
                }
            }
        })
        loadAlertChannels()
    }

    private fun fetchSubscriptionsForEndpoints(endpoints: Array<FollowEndpoint>) {
        // Shared by all callbacks of this fetch. Each endpoint keeps at most one entry, which is
        // replaced if that endpoint's callback fires again.
        val items = ArrayList<Pair<FollowEndpoint, List<ChannelCodeGroup>>>()
        for (endpoint in endpoints) {
            subscriptionManager.fetchEndpointSubscriptions(
                    endpoint.id, 20, 0, object : SubscriptionManager.ListCallback<FollowChannel2> {
                override fun onResult(subscriptions: Array<FollowChannel2>, isCached: Boolean) {
                    try {
                        val channels = appConfig.getFollowChannelGroups()
                        // The groups from config are marked in place with this endpoint's levels
                        // and then stored as its entry.
                        applySubscriptionLevels(channels, subscriptions)

                        // Removes any earlier entry for this endpoint. replaced stops count from
                        // counting the same endpoint twice.
                        val iterator = items.iterator()
                        var replaced = false
                        while (iterator.hasNext()) {
                            if (iterator.next().first == endpoint) {
                                iterator.remove()
                                replaced = true
                            }
                        }

                        items.add(Pair(endpoint, channels))


                        // The adapter is first filled once every endpoint has reported, by result
                        // or error, and refilled on each later callback. With 3 endpoints, the
                        // list appears once the third endpoint reports.
                        if (!replaced) {
                            count++
                        }
                        // Uses >= rather than ==, so callbacks that arrive after the threshold
                        // still refresh the adapter.
                        if (count >= endpoints.size) {
                            // Posted to the list view's UI thread, and the page is scrolled back
                            // to the top each time.
                            listEndpointWithChannels.post({
                                endpointChannelAdapter?.setItems(items)
                                scrollView.scrollTo(0, 0)
                            })
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error while parsing followChannelGroups")
                    }
                }

                // Unlike onResult, every call increments count. The adapter is filled directly,
                // and only when the count equals the endpoint total exactly.
                override fun onError(message: String) {
                    Timber.e("Error while fetching subscriptions for endpoint, message: $message")
                    count++
                    if (count == endpoints.size) {
                        endpointChannelAdapter?.setItems(items)
                        scrollView.scrollTo(0, 0)
                    }
                }
            })

        }


    }

    private fun loadEndpoints() {
        // Removes the previous channel groups before the new fetch fills them again.
        endpointChannelAdapter?.clear()
        subscriptionManager.fetchTargets(object : SubscriptionManager.ListCallback<FollowEndpoint> {
            override fun onResult(endpoints: Array<FollowEndpoint>, isCached: Boolean) {
                // count is a field compared against the size of this endpoints array, so it is
                // reset before the per-endpoint fetches start.
                count = 0
                fetchSubscriptionsForEndpoints(endpoints)
                // The endpoint toggles are set on the UI thread, then the list is expanded with an
                // animation.
                updatesDeviceList?.post({
                    endpointAdapter?.setEndpoints(endpoints)
                    ViewAnimations.expand(updatesDeviceList, true)
                })
            }

            override fun onError(message: String) {
                Timber.i(message)
                // On failure the endpoint toggle list is emptied, and the channel groups stay
                // cleared.
                endpointAdapter?.setEndpoints(emptyArray())
            }
        })
    }

    private fun loadAlertChannels() {
        val tags = appConfig.getFollowTags()
        subscriptionManager.fetchSubscriptionsByCodes(
                tags, null, null, object : SubscriptionManager.ListCallback<FollowChannel2> {
            override fun onError(message: String) {
                Timber.i(message)
                // Guards against the callback arriving while the lateinit label is still unset,
                // which would throw.
                if (this@NotificationsSettingsFragment::noChannelsLabel.isInitialized) {
                    noChannelsLabel.visibility = View.VISIBLE
                }
            }

            override fun onResult(subscriptions: Array<FollowChannel2>?, isCached: Boolean) {
                if (this@NotificationsSettingsFragment::noChannelsLabel.isInitialized) {
                    // A null or empty result shows the label and leaves the toggle list unchanged.
                    if (subscriptions != null && subscriptions.isNotEmpty()) {
                        subscriptionAdapter?.setEndpoints(subscriptions)
                        noChannelsLabel.visibility = View.GONE
                        scrollView.scrollTo(0, 0)
                    } else {
                        noChannelsLabel.visibility = View.VISIBLE
                    }
                }
            }
        }
        )
    }

    /**
     * Sets each group's state from the ids the endpoint is subscribed to. For breaking code b and
     * non-breaking code n: ids {b, n} give ALL, {b} gives BREAKING, and {n} or {} give NONE. A
     * non-breaking subscription without the breaking one therefore counts as NONE.
     */
    private fun applySubscriptionLevels(list: List<ChannelCodeGroup>, existingSubscriptions: Array<FollowChannel2>) {
        val existingIds = ArrayList<String>()
        for (sub in existingSubscriptions) {
            existingIds.add(sub.channelId)
        }
        for (acg in list) {
            if (existingIds.contains(acg.channelCodeBreaking)) {
                if (existingIds.contains(acg.channelCodeNonBreaking)) {
                    acg.setState(FollowState.ALL)
                } else {
                    acg.setState(FollowState.BREAKING)
                }
            } else {
                acg.setState(FollowState.NONE)
            }
        }
    }

}
