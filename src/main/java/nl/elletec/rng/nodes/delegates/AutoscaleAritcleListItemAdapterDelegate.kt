/*
 * Renders list rows of type AUTOSCALE_ITEM_ARTICLE. It inflates the autoscale layout, binds the
 * row's BaseSectionItem through the shared ViewHolder and forces the image to the autoscale
 * dimensions. It then styles the title from the row's Block, the first optional parameter. With
 * color modes the title follows the current color mode style; otherwise the block's theme and
 * background image decide the text colour and line count. Rows whose data is not a BaseSectionItem
 * are left unbound.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

import javax.inject.Inject

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.utils.Utils

import org.greenrobot.eventbus.EventBus

class AutoscaleAritcleListItemAdapterDelegate(val activity: Activity) : AdapterDelegate<MutableList<Content>>() {

    init {
        // Injection runs at construction so onCreateViewHolder can pass bus, picasso and tracker
        // into each holder.
        RngApplication.get(activity).component().inject(this)
    }

    @Inject
    internal lateinit var bus: EventBus
    @Inject
    internal lateinit var picasso: Picasso
    @Inject
    internal lateinit var trackerService: AnalyticsTracker

    public override fun isForViewType(items: MutableList<Content>, position: Int): Boolean {
        val item = items[position]
        // Rows are routed by content type only; other delegates claim the other types.
        return item.type == Content2.ContentType.AUTOSCALE_ITEM_ARTICLE
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_blockitem_autoscale_listitem,
                parent, false)
        return ViewHolder(view, bus, picasso, trackerService)
    }

    override fun onBindViewHolder(items: MutableList<Content>, position: Int,
                                  viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val article = items[position]
        val holder = viewHolder as ViewHolder
        (article.data as? BaseSectionItem)?.let {
            // The size is set after bind, so the autoscale dimens override the image's layout
            // params for every row.
            holder.bind(it, null)
            holder.image?.layoutParams?.height = activity.resources.getDimensionPixelSize(
                    R.dimen.autoscale_item_image_height)
            holder.image?.layoutParams?.width = activity.resources.getDimensionPixelSize(
                    R.dimen.autoscale_item_image_width)

            // Yields null for no parameters, an empty list or a first entry that is not a Block,
            // and then only the default binding applies.
            val rowBlock = article.optionalParams?.getOrNull(0) as? Block
            if (rowBlock != null) {
                holder.setBlock(rowBlock)
                if (Utils.hasColorModes()) {
                    val colorStyle = ColorModeManager.colorModeStyle
                    holder.title?.setTextColor(activity.resources.getColor(colorStyle.primaryTextColor))
                    // The background is made transparent in color mode, with title colour from the
                    // current style.
                    holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    // Prehype means the block has a non-empty background image URL; a null or
                    // empty URL leaves the line counts untouched.
                    val prehypeMode: Boolean = !TextUtils.isEmpty(rowBlock.backgroundImageUrl)
                    val isDark = rowBlock.theme == Block.Theme.DARK
                    if (prehypeMode) {
                        holder.title?.setLines(3)
                    }
                    // A DARK theme gives white text; any other theme gives black.
                    holder.title?.setTextColor(if (isDark) Color.WHITE else Color.BLACK)
                    if (prehypeMode) {
                        holder.chapeauAndTitle?.setLines(3)
                    }
                }
            }
        }
    }
}
