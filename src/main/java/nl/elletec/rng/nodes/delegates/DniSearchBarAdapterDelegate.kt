/*
 * Renders a search bar row in a content list and turns each keystroke into a search through the
 * injected DniService, posting the results on the EventBus for other parts of the screen to show.
 * The delegate injects its dependencies at construction, creates SearchBarViewHolder instances
 * that receive the bus and service, and on bind fills in the title, hint and topic from the
 * paragraph's data visualisation. The holder keeps one CompositeDisposable that holds at most the
 * latest search, and the delegate clears it when the view is recycled. Tapping the field also
 * posts its screen position so the list can scroll it into view.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotterknife.bindOptionalView

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.data.entity.dni.NodeEntry
import events.DniResultsFetchedEvent
import nl.elletec.rng.events.ScrollCoordToTopEvent
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.DniService
import nl.elletec.rng.utils.Utils

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class DniSearchBarAdapterDelegate(private val activity: Activity)
    : AdapterDelegate<@JvmSuppressWildcards List<Content>>() {
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var dniService: DniService

    /**
     * Injection runs in the constructor, so bus and dniService are set before onCreateViewHolder
     * hands them to a holder.
     */
    init {
        RngApplication.get(activity)
            .component()
            .inject(this)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.DNI_SEARCH_BAR
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater
            .inflate(R.layout.viewholder_dni_search_bar, parent, false)

        return SearchBarViewHolder(view, bus, dniService)
    }

    override fun onBindViewHolder(items: List<Content>, position: Int,
                                  viewHolder: RecyclerView.ViewHolder,
                                  payloads: List<Any>) {
        // Only holders made by this delegate reach here, because the adapter routes by view type;
        // any other holder type would throw a ClassCastException.
        viewHolder as SearchBarViewHolder
        val content = items[position]
        val data = content.data
        if (data is Paragraph) {
            data.dataVisualisation?.let { dataVisualisation ->
                viewHolder.titleView?.text = dataVisualisation.campaignTitle
                viewHolder.searchInput?.hint = dataVisualisation.campaignPlaceholder
                // The topic is stored on the holder and read on every keystroke, so searches typed
                // before the first bind use a null topic.
                viewHolder.topic = dataVisualisation.campaignTopic
            }
        }

        // apply color mode if color mode is enabled
        if (Utils.hasColorModes()) {
            val colorModeStyle = ColorModeManager.getColorModeStyle()
            // The style gives a color resource id, which is resolved to a color through the item's
            // resources; both dividers get the same section background color.
            viewHolder.dividerBottom?.setBackgroundColor(viewHolder.itemView.resources.getColor(colorModeStyle.sectionBackgroundColor))
            viewHolder.dividerTop?.setBackgroundColor(viewHolder.itemView.resources.getColor(colorModeStyle.sectionBackgroundColor))
        }
    }

    /**
     * clear() disposes any running search but keeps the composite usable, so a recycled holder
     * stops posting results for its old row and can still search again after the next bind.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? SearchBarViewHolder)?.disposables?.clear()
    }


    /**
     * The holder is a nested, not an inner, class, so it gets the bus and service through its
     * constructor instead of from the delegate.
     */
    class SearchBarViewHolder(itemView: View, private val bus: EventBus, private val dniService: DniService)
        : RecyclerView.ViewHolder(itemView) {
        val disposables = CompositeDisposable()

        val searchInput: EditText? by bindOptionalView(R.id.searchInput)
        val titleView: TextView? by bindOptionalView(R.id.title)
        val dividerTop: View? by bindOptionalView(R.id.dividerTop)
        val dividerBottom: View? by bindOptionalView(R.id.dividerBottom)
        /**
         * Set only on bind; it is passed both to the search and to the posted results event.
         */
        var topic: String? = null

        init {
            ButterKnife.bind(this, itemView)

            searchInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Every text change, including each single keystroke, starts a separate search; the
                // search of the previous keystroke is disposed first.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    disposables.clear()
                    disposables.add(
                            dniService.searchEntries(s.toString(), topic)
                                    .subscribe({nodeEntries ->
                                        // Don't show results for 1-character queries
                                        val result: List<NodeEntry>
                                        // This reads the field's current text when the results
                                        // arrive, not the query that started the search. For
                                        // example, typing "a" posts an empty list, and clearing
                                        // the field to "" also posts an empty list, which empties
                                        // any shown results.
                                        if (searchInput?.text.toString().length <= 1) {
                                            // 1 character? show no results
                                            result = emptyList()
                                        } else {
                                            // results OK
                                            result = nodeEntries
                                        }
                                        bus.post(DniResultsFetchedEvent(result, topic))
                                    }, { t: Throwable ->
                                        Timber.e(t)
                                    })
                    )
                }
                override fun afterTextChanged(s: Editable) {}
            })
            searchInput?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // After getLocationOnScreen fills the array, index 1 holds the field's top y
                    // coordinate on screen.
                    val lpos = intArrayOf(0, 0)
                    searchInput?.getLocationOnScreen(lpos)
                    bus.post(ScrollCoordToTopEvent(lpos[1]))
                    searchInput?.requestFocus()
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally, for example to place the cursor.
                false
            }
        }
    }
}
