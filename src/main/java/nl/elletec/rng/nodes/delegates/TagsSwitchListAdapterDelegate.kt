/*
 * Binds an article tags switch list. The delegate claims ARTICLE_TAGS_SWITCH_LIST items, inflates
 * a TagsSwitchListViewHolder, and on bind passes the item's Node to the holder together with a map
 * from the first optional parameter. It then tints the holder's title block and arrow with the
 * primary colour of the stylesheet for the node's theme.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import javax.inject.Inject

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.TagsSwitchListViewHolder
import nl.elletec.rng.styling.StyleSheetManager

import org.greenrobot.eventbus.EventBus

class TagsSwitchListAdapterDelegate(val activity: Activity) : AdapterDelegate<MutableList<Content>>() {

    /**
     * Filled by the inject call in init, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var bus: EventBus

    init {
        RngApplication[activity].component().inject(this)
    }

    override fun isForViewType(items: MutableList<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.ARTICLE_TAGS_SWITCH_LIST
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = activity.layoutInflater.inflate(R.layout.viewholder_tags_switch_list, parent, false)
        return TagsSwitchListViewHolder(v)
    }

    override fun onBindViewHolder(items: MutableList<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {

        holder as TagsSwitchListViewHolder
        val content = items[position]

        if (content.data is Node) {
            val node: Node = content.data as Node

            // set optional params together with the node
            val optionalParams = content.optionalParams
            if ( optionalParams != null ) {
                // getOrNull returns null for an empty list, so an empty optionalParams skips
                // setData just as a null one does.
                val source = optionalParams.getOrNull(0)
                // setData only runs when the first parameter is a map, so a Node without such a
                // map never reaches the holder, though it still gets the theme colours below.
                if ( source != null && source is MutableMap<*, *> ) {
                    // The cast is unchecked, so key and value types are not verified at runtime.
                    holder.setData(node, source as MutableMap<Any, Any>)
                }
            }

            // apply the node's theme color to the title block and arrow
            val styleSheet = StyleSheetManager.getStyleSheetForTheme(node.theme)
            // primaryColor is a colour resource id, and this resolves it to the packed colour int
            // used by both views below.
            val color = activity.resources.getColor(styleSheet.primaryColor)
            holder.titleBlock?.setBackgroundColor(color)
            // SRC_ATOP paints the colour only over the arrow's opaque pixels, so the arrow keeps
            // its shape.
            holder.arrow?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
        }
    }

}
