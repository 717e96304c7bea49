/*
 * Shows newsletter items as rows, each with a label and a switch bound to the item's subscription
 * state. Items arrive through addItem, which replaces any entry with the same name and refreshes
 * the list. getView inflates or reuses a row, fills it, and passes user toggles with their item to
 * checkedChangedListener. The label colour follows the current color mode style when color modes
 * are available.
 */
package nl.elletec.rng.follow.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Switch
import android.widget.TextView
import nl.elletec.rng.R
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.NewsLetterItem
import nl.elletec.rng.utils.Utils

class NewsLettersSwitchAdapter : BaseAdapter() {

    /**
     * Insertion order is kept, so re-adding a name moves it to the end: with [a, b], adding a new
     * "a" gives [b, a].
     */
    private val items = ArrayList<NewsLetterItem>()
    var checkedChangedListener: OnCheckedChangedListener? = null

    /**
     * Stored in view.tag so a reused row skips the findViewById lookups.
     */
    private class ViewHolder {
        var name: TextView? = null
        var switchView: Switch? = null
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items.get(position)

    override fun getItemId(pos: Int) = pos.toLong()

    /**
     * Every row reports enabled, so the label and switch are always enabled.
     */
    override fun isEnabled(pos: Int) = true

    fun addItem(newItem: NewsLetterItem) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.name.equals(newItem.name)) {
                iterator.remove()
            }
        }
        items.add(newItem)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.newsletter_item_switch, parent, false)
            holder = ViewHolder()
            holder.name = view.findViewById<View>(R.id.name) as TextView
            holder.switchView = view.findViewById<View>(R.id.switchView) as Switch
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.name?.isEnabled = isEnabled(position)
        holder.switchView?.isEnabled = isEnabled(position)

        // A null label shows as empty text.
        holder.name?.text = getItem(position).label ?: ""
        // Drop the listener of a recycled row so setting the state does not report it for the old item
        holder.switchView?.setOnCheckedChangeListener(null)
        holder.switchView?.isChecked = getItem(position).isSubscribed
        // Toggling does not change isSubscribed here; the listener receives the item at this row's
        // position with the new state.
        holder.switchView?.setOnCheckedChangeListener { compoundButton, b -> checkedChangedListener?.onCheckedChanged(getItem(position), b) }

        if (Utils.hasColorModes()) {
            holder.name?.let {
                val colorModStyle = ColorModeManager.colorModeStyle
                it.setTextColor(it.context.getResources().getColor(colorModStyle.primaryTextColor))
            }
        }

        return view
    }

    interface OnCheckedChangedListener {
        fun onCheckedChanged(endpoint: NewsLetterItem, checked: Boolean)
    }
}
