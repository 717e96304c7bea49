/*
 * Shows that ShowMoreDetailAdapterDelegate rebinds one holder correctly when its row changes from
 * a bundle link to a pager. A single-row list is shown first with a LinkToBundle, whose text
 * counts the bundle's items. The row is then replaced with a Pager and notifyItemChanged is
 * called. The same holder must now show the divider and the generic show-more text.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import nl.elletec.rng.data.entity.LinkToBundle
import nl.elletec.rng.data.entity.Pager
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A column page's show-more rows (its bundle's and its pager's), as the node lists join the delegate. */
@RunWith(RobolectricTestRunner::class)
class ShowMoreRowsTest {

    @Test
    fun aPagerRowShownInAHolderThatShowedABundleHasTheLayoutsDividerAndWord() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gson = Gson()
        fun row(content: Any) = Content2(Content2.ContentType.SHOW_MORE_BUTTON_DETAIL, content, "/column/9", NieuwsStyleSheet())
        // Two empty item objects give a count of 2, hence the expected text "2 artikelen".
        val bundle = row(gson.fromJson("""{"url":"/bundel/1","items":[{},{}]}""", LinkToBundle::class.java))
        val pager = row(gson.fromJson("""{"hasNextPage":true,"nextPage":"/column/9?page=2"}""", Pager::class.java))
        val adapter = ListDelegationAdapter(AdapterDelegatesManager<List<Content2>>()
            .addDelegate(ShowMoreDetailAdapterDelegate(activity, EventBus.builder().build())))
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // Without an item animator, a change rebinds the existing holder instead of making a
        // second one for the animation. This makes the assertSame below possible.
        list.itemAnimator = null
        list.adapter = adapter.apply { items = listOf(bundle) }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        val holder = list.findViewHolderForAdapterPosition(0)!!
        assertEquals("2 artikelen", holder.itemView.findViewById<TextView>(R.id.showMoreButton).text.toString())

        adapter.items = listOf(pager)
        adapter.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idle()

        // The same holder proves a rebind in place. Any view state left from the bundle binding
        // must therefore be overwritten for the pager.
        assertSame(holder, list.findViewHolderForAdapterPosition(0))
        val shown = holder.itemView
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.divider).visibility)
        assertEquals(activity.getString(R.string.taxonomy_show_more), shown.findViewById<TextView>(R.id.showMoreButton).text.toString())
    }
}
