/*
 * Renders list rows of type AUTOSCALE_ITEM_COLUMN. It binds the BaseSectionItem through the shared
 * ViewHolder, forces the autoscale image size and then applies a fixed column look. Unlike the
 * article delegate, it reads no Block and no color mode.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

import javax.inject.Inject

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker

import org.greenrobot.eventbus.EventBus

class AutoscaleColumnListItemAdapterDelegate(val activity: Activity) : AdapterDelegate<MutableList<Content>>() {

    init {
        // Injection fills bus, picasso and tracker before any holder is created.
        RngApplication.get(activity).component().inject(this)
    }

    @Inject
    internal lateinit var bus: EventBus
    @Inject
    internal lateinit var picasso: Picasso
    @Inject
    internal lateinit var trackerService: AnalyticsTracker

    public override fun isForViewType(items: MutableList<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.AUTOSCALE_ITEM_COLUMN
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_blockitem_autoscale_listitem_column,
                parent, false)
        return ViewHolder(view, bus, picasso, trackerService)
    }

    override fun onBindViewHolder(items: MutableList<Content>, position: Int,
                                  viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val article = items[position]
        val holder = viewHolder as ViewHolder
        (article.data as? BaseSectionItem)?.let {
            // Bind runs first, so the size and styling below override what it set.
            holder.bind(it, null)
            holder.image?.layoutParams?.height = activity.resources.getDimensionPixelSize(
                    R.dimen.autoscale_item_image_height)
            holder.image?.layoutParams?.width = activity.resources.getDimensionPixelSize(
                    R.dimen.autoscale_item_image_width)
            // Gives the image view the column background drawable.
            holder.image?.setBackgroundResource(R.drawable.autoscale_column_bg)
            // Applied on every bind, so a recycled holder always ends up with white text, the
            // columnist label colour, the semibold label font and the primary colour background.
            holder.chapeauAndTitle?.apply {
                setTextColor(Color.WHITE)
                setLabelColor(R.color.columnist_text)
                setLabelFont(R.font.rtl_graphik_semibold)
                setBackgroundColor(holder.itemView.resources.getColor(R.color.colorPrimary))
            }
        }
    }
}
