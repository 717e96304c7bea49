/*
 * Shows a horizontally scrolling row of ad slots for list items of type BLOCK_ADS. It overrides
 * the consent check of its base class, so its own layout is always inflated. Every bind therefore
 * reaches bindOtherViewHolder rather than the consent banner. Binding reads a Block from the
 * item's data and a Section from its first argument. It then wires a fresh AdBlockAdapter, built
 * from these and the injected services, into the nested list.
 */
package nl.elletec.rng.nodes.delegates.consent

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AdBlockAdapter
import app.billing.BillingManager
import kotterknife.bindView
import butterknife.ButterKnife
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ConsentService
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus
class BlockAdsAdapterDelegate(
    private val activity: Activity,
    bus: EventBus,
    private val configService: AppConfig,
    consentService: ConsentService,
    adFreeManager: BillingManager,
    trackerService: AnalyticsTracker
) : ConsentAdapterDelegate(bus, consentService, adFreeManager, trackerService) {

    /**
     * Skips the base class's adConsent check, so no no-consent banner is ever created here and
     * onBindViewHolder always hands holders to bindOtherViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createDelegateViewHolder(parent)
    }

    public override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return (items[position].type == Content2.ContentType.BLOCK_ADS)
    }

    override fun bindOtherViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        val viewHolder = holder as BlockAdsViewHolder

        val content = items[position]
        // All three guards must pass: data is a Block, args has at least one element, and that
        // first element is a Section; if any fails, the holder is left exactly as it was.
        if (content.data is Block) {
            val args = content.args
            if (args != null && !args.isEmpty()) {
                val o = args[0]
                if (o is Section) {
                    val block = content.data as Block
                    val section = o
                    // When the guards pass, a new layout manager and adapter are made on every
                    // bind, so a reused holder drops the slots of the item it showed before.
                    val horizontalLayoutManager = LinearLayoutManager(activity)
                    horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    viewHolder.list.layoutManager = horizontalLayoutManager
                    viewHolder.list.setHasFixedSize(true)
                    // With nested scrolling off, this inner list does not dispatch its scroll
                    // events up the nested-scrolling chain to the outer list.
                    viewHolder.list.isNestedScrollingEnabled = false

                    val adapter =
                        AdBlockAdapter(activity, section, bus, configService, consentService, adFreeManager)
                    adapter.setSlots(block.adSlots)

                    viewHolder.list.adapter = adapter
                }
            }
        }
    }

    override fun createDelegateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = activity.layoutInflater.inflate(R.layout.viewholder_ad_block, parent, false)
        return BlockAdsViewHolder(itemView)
    }

    inner class BlockAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up by id from itemView on first access rather than when the holder is
         * constructed.
         */
        val list: RecyclerView by bindView(R.id.list)

        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
