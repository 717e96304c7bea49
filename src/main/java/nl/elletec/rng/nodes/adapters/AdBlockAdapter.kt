/*
 * Shows one ad holder per ad slot of a section in a RecyclerView. The services are injected when
 * the adapter is built, and the slot list is supplied later through setSlots. Binding turns a slot
 * into AdData for its holder, but only when the user is not ad-free and has given ad consent.
 * Otherwise the holder's container is collapsed.
 */
package nl.elletec.rng.nodes.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.AdSlot
import nl.elletec.rng.data.entity.Advertisable
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.nodes.viewholders.AdViewHolder
import nl.elletec.rng.service.ConfigService
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.adfree.AdFreeManager
import nl.elletec.rng.utils.AdUtils
import nl.elletec.rng.utils.Utils

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class AdBlockAdapter(activity: Activity?, private val section: Section) : RecyclerView.Adapter<AdViewHolder>() {

    @Inject
    lateinit var configService: ConfigService
    @Inject
    lateinit var consentService: ConsentService
    @Inject
    lateinit var bus: EventBus
    @Inject
    lateinit var adFreeManager: AdFreeManager
    /**
     * Stays null until setSlots is called, and getItemCount reports 0 while it is null.
     */
    private var slots: List<AdSlot>? = null

    init {
        // A null activity throws here. Injection has to finish before any bind, because the
        // lateinit services throw if they are read uninitialised.
        RngApplication.get(activity!!).component().inject(this)
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.viewholder_ad_with_holder, parent, false)
        // Whether to show ad-free prompts is read once, when the holder is created. A recycled
        // holder keeps the value it was created with.
        return AdViewHolder(view as ViewGroup, adFreeManager.shouldShowAdFreePrompts())
    }

    override
    fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        // Both conditions are checked again on every bind, so a rebind after the ad-free or
        // consent state changes collapses the holder.
        if (!adFreeManager.isAdFree() && consentService.adConsent) {
            holder.container.visibility = View.VISIBLE
            val slot = slots!![position]
            val sizes = AdUtils.parseSizes(slot.sizes)
            // If the slot's size string parses to nothing, for example an empty list, the ad falls
            // back to the standard ad-block sizes.
            val renderSizes = if (Utils.isEmpty(sizes)) AdData.SIZES_AD_BLOCK else sizes
            val data = AdData(section as Advertisable, AdData.Location.AD_BLOCK, configService.getAdId(), slot.position, renderSizes)
            // slotpos is not a constructor argument, so it is copied onto the data after
            // construction.
            data.slotPos = slot.slotpos
            holder.adData = data
        } else {
            Timber.w("AdView! - Hiding ad!")
            // GONE also removes the holder's space from the layout.
            holder.container.visibility = View.GONE
            if (!consentService.adConsent) Timber.w("Ad is visible after user revoked consent. Shouldn't happen, this page didn't reload. Investigate...")
        }
    }

    override
    fun getItemCount(): Int {
        return if (slots != null) slots!!.size else 0
    }

    /**
     * Only stores the list. Nothing here notifies RecyclerView of the change.
     */
    fun setSlots(slots: List<AdSlot>?) {
        this.slots = slots
    }
}
