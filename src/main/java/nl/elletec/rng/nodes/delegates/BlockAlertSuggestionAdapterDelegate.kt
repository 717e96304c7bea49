/*
 * Shows a list entry of type BLOCK_ALERT_SUGGESTION as a switch that turns alerts for the entry's
 * code on or off. On bind, the switch state comes from followService.activeAlertsCache. Each
 * toggle sends the code and the code with "_nb" appended to updateEndpointSubscriptions, as shown
 * or as hidden, and records two analytics events. Switching on also posts SubscribedToChannelEvent
 * on the event bus after a delay.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotterknife.bindView
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.events.SubscribedToChannelEvent
import nl.elletec.rng.follow.data.models.FollowService
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class BlockAlertSuggestionAdapterDelegate(val activity: Activity) :
    AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var followService: FollowService

    @Inject
    lateinit var trackerService: AnalyticsTracker

    init {
        // Injection runs in the constructor, so bus, followService and trackerService are set
        // before onCreateViewHolder or onBindViewHolder can use them.
        RngApplication[activity].component().inject(this)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.BLOCK_ALERT_SUGGESTION
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(
            R.layout.viewholder_block_alert_suggestion, parent, false
        )
        return BlockViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Content>, position: Int, holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val vh = holder as BlockViewHolder
        val item = items[position]
        val data = item.data
        // Only string data is bound, so any other data leaves the switch with the state and
        // listener the recycled holder last had.
        if (data is String) {
            val isSubscribedToAlert = followService.activeAlertsCache.any { it.code == data }

            // The first optional parameter labels the analytics events. It falls back to empty
            // when the list is null or empty, or when its first element is not a String.
            val paramType = item.optionalParams?.getOrNull(0) as? String ?: ""

            // Clearing the listener before setting isChecked stops the previous binding's listener
            // from firing on this programmatic change, which would otherwise send a subscription
            // update for a recycled row.
            vh.alertSwitch.setOnCheckedChangeListener(null)
            vh.alertSwitch.isChecked = isSubscribedToAlert
            vh.alertSwitch.setOnCheckedChangeListener { _, isChecked ->
                val shownAlerts = ArrayList<String>()
                val hiddenAlerts = ArrayList<String>()

                if (isChecked) {
                    shownAlerts.add(data)
                    shownAlerts.add("${data}_nb")

                    trackerService.trackUserInteraction("SetAlertsPreference", "$paramType: Alle nieuwsalerts", null)
                    trackerService.trackAlertPreferenceChange(paramType, "Alle nieuwsalerts", 1)

                    // Posting through the item view delivers the event 700 ms later on the view's
                    // thread. Only switching on posts it.
                    vh.itemView.postDelayed({
                        bus.post(SubscribedToChannelEvent())
                    }, 700)
                } else {
                    hiddenAlerts.add(data)
                    hiddenAlerts.add("${data}_nb")

                    trackerService.trackUserInteraction("SetAlertsPreference", "$paramType: Geen nieuwsalerts", null)
                    trackerService.trackAlertPreferenceChange(paramType, "Geen nieuwsalerts", 1)
                }

                followService.updateEndpointSubscriptions(null, shownAlerts, hiddenAlerts)
            }
        }
    }

    class BlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val alertSwitch: SwitchCompat by bindView(R.id.alertSwitch)

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
