/*
 * Renders a search field as one row of a Content2 list and turns each edit of that field into a
 * DniService search. Binding copies the campaign title, placeholder and topic from the item's
 * Paragraph into the holder, then colours the dividers. The holder stores the topic as `query` and
 * passes it with the typed text to `searchEntries`. Results go out on the EventBus as a
 * DniSearchResultsEvent. A touch on the field posts its vertical screen position as a
 * DniSearchBarTouchEvent. Recycling a row clears its pending search subscription.
 */
package app.adapters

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
import com.squareup.picasso.Picasso
import events.DniSearchBarTouchEvent
import events.DniSearchResultsEvent
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.data.entity.dni.NodeEntry
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.DniService
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import org.greenrobot.eventbus.EventBus

/**
 * Adapter delegate for DNI_SEARCH_BAR items; the picasso instance is held but not read by this
 * delegate.
 */
class DniSearchBarDelegate(
    private var activity: Activity,
    private var bus: EventBus,
    private var picasso: Picasso,
    private var dniService: DniService
) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_dni_search_bar, parent, false)
        // Each holder receives the bus and the service, so every search bar row starts and
        // publishes its own searches.
        return DniSearchBarViewHolder(view, bus, dniService)

    }

    public override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type === Content2.ContentType.DNI_SEARCH_BAR
    }

    /**
     * CompositeDisposable.clear disposes the pending search but keeps the container usable, so a
     * reused holder will not post results that belong to its previous binding.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as DniSearchBarViewHolder).disposables.clear()
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, viewHolder: RecyclerView.ViewHolder,
                   payloads: List<Any>) {
        val holder = viewHolder as DniSearchBarViewHolder
        val item = items[position]
        // If the content is not a Paragraph or has no dataVisualisation, the title, hint and query
        // keep whatever values this holder already had.
        val dataVisualisation = (item.content as? Paragraph)?.dataVisualisation

        if (dataVisualisation != null) {
            // Title
            val title = holder.titleView
            if (title != null) {
                title.text = dataVisualisation.campaignTitle
            }

            // Hint
            val hint = holder.searchInput
            if(hint != null) {
                hint.hint = dataVisualisation.campaignPlaceholder
            }

            // The campaign topic becomes the second argument of every search this holder makes and
            // is echoed back in each results event.
            holder.query = dataVisualisation.campaignTopic
        }

        // set background color
        val colorModeStyle = ColorModeManager.getColorModeStyle()
        val dividerBottom = holder.dividerBottom
        if(dividerBottom != null) {
            dividerBottom.setBackgroundColor(holder.itemView.resources.getColor(colorModeStyle.sectionBackgroundColor))
        }
        val dividerTop = holder.dividerTop
        if(dividerTop != null) {
            dividerTop.setBackgroundColor(holder.itemView.resources.getColor(colorModeStyle.sectionBackgroundColor))
        }
    }


    class DniSearchBarViewHolder(
        itemView: View,
        private val bus: EventBus,
        private val dniService: DniService
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set in onBindViewHolder and read when each search is built and each result is posted.
         */
        var query: String? = null
        /**
         * These getters call findViewById on each access instead of caching the view, and they
         * return null when the layout lacks the id.
         */
        val searchInput: EditText?
            get() = itemView.findViewById(R.id.searchInput)

        val titleView: TextView?
            get() = itemView.findViewById(R.id.title)

        val dividerTop: View?
            get() = itemView.findViewById(R.id.dividerTop)

        val dividerBottom: View?
            get() = itemView.findViewById(R.id.dividerBottom)

        /**
         * Holds the subscription of the latest keystroke.
         */
        val disposables = CompositeDisposable()

        init {
            ButterKnife.bind(this, itemView)

            searchInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    val searchString: String = text.toString()
                    // A new search is built on every text change, including deletions, using the
                    // full current text.
                    val single: Single<List<NodeEntry>> = dniService.searchEntries(searchString, query)
                    // Errors are passed to Timber.e and post no results event.
                    disposables.clear()
                    // Because the clear runs before the add, only the latest keystroke's search
                    // can deliver a result; earlier in-flight searches are disposed.
                    disposables.add(single.subscribe(Consumer { entries: List<NodeEntry> ->
                        val entries2: List<NodeEntry> = if (searchInput?.text.toString().length <= 1) emptyList() else entries
                        bus.post(DniSearchResultsEvent(entries2, query))
                    }, Consumer { throwable: Throwable? -> Timber.e(throwable) }))
                }

                override fun afterTextChanged(s: Editable) { }
            })
            searchInput?.setOnTouchListener { view, event -> handleTouch(view, event) }
        }

        // On touch down, report the search bar's vertical screen position and focus it
        private fun handleTouch(view: View, event: MotionEvent): Boolean {
            // Only ACTION_DOWN is handled. Element 1 of the location array is the field's y
            // position on screen in pixels.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val loc = intArrayOf(0, 0)
                searchInput?.getLocationOnScreen(loc)
                bus.post(DniSearchBarTouchEvent(loc[1]))
                searchInput?.requestFocus()
            }
            // Returning false leaves the event unconsumed, so the EditText still handles the
            // cursor and keyboard itself.
            return false
        }

    }
}
