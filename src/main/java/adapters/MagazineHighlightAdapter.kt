/*
 * Supplies a ViewPager with one page per highlighted item, each inflated from a layout that shows
 * the item's title and lead. A click on a page posts an ItemClickEvent for that item on the event
 * bus. Pages are removed from the container again when the pager destroys them.
 */
package adapters

import com.squareup.picasso.Picasso as ImageLoader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rtlnieuws.R
import events.ItemClickEvent
import org.greenrobot.eventbus.EventBus

class MagazineHighlightAdapter(
    private val context: Context,
    private val items: List<BaseSectionItem>,
    private val picasso: ImageLoader,
    private val bus: EventBus
) :
    PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Only the item is used; posting on the bus leaves the handling to any subscriber of
     * ItemClickEvent.
     */
    private fun onItemClick(sender: MagazineHighlightAdapter, item: BaseSectionItem, view: View) {
        bus.post(ItemClickEvent(item))
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast throws if this adapter is used with a container that is not a ViewPager.
        val pager = container as ViewPager
        val item = items[position]
        val view = LayoutInflater.from(context).inflate(R.layout.item_magazine_highlight, container, false)

        val title = view.findViewById<TextView>(R.id.title)
        val subTitle = view.findViewById<TextView>(R.id.subTitle)

        title.text = item.title
        subTitle.text = item.lead

        view.setOnClickListener { onItemClick(this, item, it) }

        // The page view itself is returned as the key object, which is why isViewFromObject
        // compares view and key directly and destroyItem casts the key back to View.
        pager.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }

}
