/*
 * Reuses the promo image section delegate for AUTOSCALE_ITEM_PROMO_IMAGE rows, changing only type
 * matching and the inflated layout; binding stays inherited.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2

class AutoscalePromoImageListItemAdapterDelegate(activity: Activity) :
        SectionItemPromoImageAdapterDelegate(activity) {

    init {
        // Injects again against this subclass type before any holder is created.
        RngApplication.get(activity).component().inject(this)
    }

    public override fun isForViewType(items: MutableList<Content>, position: Int): Boolean {
        val item = items[position]
        return item.type == Content2.ContentType.AUTOSCALE_ITEM_PROMO_IMAGE
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = _inflater.inflate(R.layout.viewholder_autiscale_list_item_promo_image, parent, false)
        // Uses the inherited inflater, bus and tracker.
        return BasePromoSectionItemViewHolder(view, _bus, _trackerService)
    }
}
