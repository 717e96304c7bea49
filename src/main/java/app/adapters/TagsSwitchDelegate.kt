/*
 * Binds a Node's tag switches and themes the row. Binding takes the first element of the item's
 * args as a map of switch states. It hands that map, together with the bus, the subscription
 * manager and the tracker, to the holder's bind. The node's theme then supplies a primary colour
 * that fills the title block and tints the arrow. Items whose content is not a Node are left
 * unbound.
 */
package app.adapters

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.subscriptions.SubscriptionManager
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.TagsSwitchListViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import org.greenrobot.eventbus.EventBus

class TagsSwitchDelegate(
    private val activity: Activity,
    private val bus: EventBus,
    private val followService: SubscriptionManager,
    private val trackerService: AnalyticsTracker
) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_tags_switch_list, parent, false)
        return TagsSwitchListViewHolder(view)
    }

    public override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type === Content2.ContentType.ARTICLE_TAGS_SWITCH_LIST
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = viewHolder as TagsSwitchListViewHolder
        val item = items[position]
        val syntaxNode: Node? = item.content as? Node
        if (syntaxNode != null) {
            val args = item.args
            // If args is null or its first element is not a Map, the holder is not bound, but the
            // theme colours are still applied.
            if (args != null) {
                val first = args.getOrNull(0)
                if (first != null && first is Map<*, *>) {
                    // This cast is unchecked: at runtime only the Map type is tested, and the keys
                    // and values are taken as String and Boolean.
                    holder.bind(syntaxNode, first as MutableMap<String, Boolean>, bus, followService, trackerService)
                }
            }
            val themeStyle = StyleSheetManager.getStyleSheetForTheme(syntaxNode.theme)

            // The theme's primaryColor is a colour resource id, resolved here to an ARGB int.
            val color = activity.resources.getColor(themeStyle.primaryColor)
            val titleBlock = holder.titleBlock
            if (titleBlock != null) {
                titleBlock.setBackgroundColor(color)
            }
            val arrow = holder.arrow
            if(arrow != null) {
                // SRC_ATOP paints the colour only over the drawable's opaque pixels, so the arrow
                // keeps its shape.
                arrow.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

}
