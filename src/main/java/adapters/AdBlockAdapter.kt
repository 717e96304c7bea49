/*
 * Feeds a RecyclerView with one ad block row per ad slot given through setSlots, all tied to the
 * single section passed in. Each bind builds an AdData from that section, the slot's position and
 * slotpos and, only when ad consent is granted, the advertising id, then hands it to the view
 * holder. Nothing is shown until slots are set, because the item count is zero while the list is
 * null.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import viewholders.AdBlockViewHolder
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.AdSlot
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ConsentService
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus

class AdBlockAdapter(
    private val activity: Activity?,
    private val section: Section,
    private var bus: EventBus,
    private var configService: AppConfig,
    private var consentService: ConsentService,
    private var adFreeManager: BillingManager
) : RecyclerView.Adapter<AdBlockViewHolder>() {

    /**
     * Null until setSlots is called; getItemCount treats null as an empty list.
     */
    private var slots: List<AdSlot>? = null

    override fun onBindViewHolder(viewHolder: AdBlockViewHolder, position: Int) {

        // The background follows the current color mode; with a null activity the row keeps the
        // background from its layout.
        activity?.let {
            viewHolder.itemView.setBackgroundColor(it.resources.getColor(ColorModeManager.getColorModeStyle().contentBackgroundColor))
        }

        //let's find the slot belonging to this position
        val slot = slots?.get(position)

        // Stays null without ad consent, so the ad data then carries no advertising id.
        var gdprId: String? = null

        if (consentService.adConsent) {
            gdprId = configService.advertisingId
        }

        // Every row uses the AD_BLOCK location and its fixed size set, so only the slot fields and
        // the consent-dependent id differ between rows.
        val data = AdData(
            section,
            AdData.Location.AD_BLOCK,
            gdprId,
            slot?.position,
            AdData.SIZES_AD_BLOCK
        )
        data.slotPos = slot?.slotpos

        viewHolder.bind(data, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdBlockViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_ad_block_item, parent, false)
        // The cast relies on the inflated layout's root being a ViewGroup; any other root throws
        // ClassCastException here.
        return AdBlockViewHolder(itemView as ViewGroup)
    }

    /**
     * Stores the list as given; this method makes no notify call of its own.
     */
    fun setSlots(slots: List<AdSlot>?) {
        this.slots = slots
    }

    override fun getItemCount(): Int {
        return this.slots?.size ?: 0
    }
}
