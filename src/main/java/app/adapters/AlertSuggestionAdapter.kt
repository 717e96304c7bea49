/*
 * Binds list entries of type BLOCK_ALERT_SUGGESTION to a row with one switch that follows or
 * unfollows an alert topic. onBindViewHolder reads the entry's String value as the topic id, sets
 * the switch from followService.followList and installs a listener. Toggling the switch logs two
 * analytics calls and hands the id pair to followService.syncSubscriptions. Switching on also
 * posts an AlertsChangedEvent on the bus.
 */
package app.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import events.AlertsChangedEvent
import app.subscriptions.SubscriptionManager
import kotterknife.bindView
import org.greenrobot.eventbus.EventBus

class AlertSuggestionAdapter(private val activity: Activity,
                             private val followService: SubscriptionManager,
                             private val trackerService: AnalyticsTracker,
                             private val bus: EventBus) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_block_alert_suggestion, parent, false)
        return AlertViewHolder(view)
    }

    public override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.BLOCK_ALERT_SUGGESTION
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val vh = holder as AlertViewHolder
        val item = items[position]
        val value = item.value
        // Only a String value is bound; for any other value the holder keeps the checked state and
        // listener it already had.
        if (value is String) {
            val id = value
            // True when some followed entry's code equals id; an empty followList gives false.
            val checked = followService.followList.any { it.code == id }
            // args should hold a String at index 0. If args is null, empty or holds a non-String
            // there, the title is empty.
            val title = item.args?.getOrNull(0) as? String ?: ""

            // The old listener is removed first, so setting isChecked on a recycled row does not
            // fire it and sync another entry's id.
            vh.alertSwitch.setOnCheckedChangeListener(null)
            vh.alertSwitch.isChecked = checked
            vh.alertSwitch.setOnCheckedChangeListener { _, isChecked ->
                val subscribeList = mutableListOf<String>()
                val unsubscribeList = mutableListOf<String>()

                if (isChecked) {
                    subscribeList.add(id)
                    subscribeList.add(id + "_nb")
                    trackerService.trackUserInteraction("SetAlertsPreference", "$title: Alle nieuwsalerts", null)
                    trackerService.trackAlertPreferenceChange(title, "Alle nieuwsalerts", 1)

                    // Posted 700 ms later through the item view's handler, and only when switching
                    // on.
                    vh.itemView.postDelayed({ bus.post(AlertsChangedEvent()) }, 700)
                } else {
                    unsubscribeList.add(id)
                    unsubscribeList.add(id + "_nb")
                    trackerService.trackUserInteraction("SetAlertsPreference", "$title: Geen nieuwsalerts", null)
                    trackerService.trackAlertPreferenceChange(title, "Geen nieuwsalerts", 1)
                }

                followService.syncSubscriptions(null, subscribeList, unsubscribeList)
            }
        }
    }

    class AlertViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up by id from the item view on first access.
         */
        val alertSwitch: SwitchCompat by bindView(R.id.alertSwitch)

        init {
            ButterKnife.bind(this, view)
        }
    }
}
