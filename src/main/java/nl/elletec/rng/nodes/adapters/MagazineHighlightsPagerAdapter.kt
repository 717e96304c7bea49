/*
 * Fills a ViewPager with one page per highlighted magazine item, showing its title and lead. A tap
 * on a page posts an event on the bus carrying that item. The inflated page view is also the key
 * object returned to the pager, which is why isViewFromObject compares the view with the key and
 * destroyItem removes the key as a view.
 */
package nl.elletec.rng.nodes.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.squareup.picasso.Picasso

import javax.inject.Inject

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.events.HighlightedMagazineItemClickedEvent

import org.greenrobot.eventbus.EventBus

class MagazineHighlightsPagerAdapter(private val context: Context, private val items: List<BaseSectionItem>) : PagerAdapter() {

    @Inject
    internal lateinit var picasso: Picasso
    @Inject
    internal lateinit var bus: EventBus

    init {
        RngApplication.get(context).component().inject(this)
    }

    override fun getCount(): Int {
        return this.items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so a page belongs to a key exactly when
        // the two are equal.
        return view == obj
    }

    override
    fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Throws ClassCastException if the container is not a ViewPager.
        val vp = container as ViewPager
        val item = this.items[position]
        // The view is inflated without attaching it, because addView attaches it further down.
        val v = LayoutInflater.
                from(context).
                inflate(R.layout.item_magazine_highlight, container, false)
        val title : TextView = v.findViewById(R.id.title)
        val subTitle : TextView = v.findViewById(R.id.subTitle)
        title.text = item.title
        subTitle.text = item.lead

        // The listener captures this position's item, so each page reports its own item.
        val onClick =  View.OnClickListener({ _ -> bus.post(HighlightedMagazineItemClickedEvent(item)) })
        v.setOnClickListener(onClick);

        vp.addView(v)

        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
