/*
 * Shows DNI search results as rows with a title and a subtext, and turns a tap into EventBus
 * events. onBindViewHolder fills both text views from a NodeEntry and gives them the same click
 * handler. The handler, openSearchResult, first posts SearchResultSelectedEvent on the delegate's
 * bus. It then posts an OpenUrlEvent of kind DNI, whose URL is built from the entry's id, topic
 * and content id.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import nl.elletec.rng.RngApplication
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import nl.elletec.rng.events.OpenUrlEvent
import nl.elletec.rng.events.SearchResultSelectedEvent
import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.dni.NodeEntry
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AppConfig
import nl.elletec.rtlnieuws.R

class DniSearchResultItemAdapterDelegate(private val activity: Activity,
                                         @JvmField var bus: org.greenrobot.eventbus.EventBus
) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    constructor(activity: Activity) : this(activity, RngApplication[activity].component().eventBus())

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = activity.layoutInflater
        val view: View = inflater.inflate(R.layout.viewholder_dni_search_result, parent, false)
        return ViewHolder(view, bus)
    }

    override fun isForViewType(items: List<Content2>,
                   i: Int): Boolean {
        return items[i].type == Content2.ContentType.DNI_SEARCH_RESULT_ITEM
    }

    protected override fun onBindViewHolder(items: List<Content2>,
                             i: Int,
                             holder: RecyclerView.ViewHolder,
                             payloads: List<Any>) {
        val item = items[i]
        val viewHolder = holder as ViewHolder
        // Rows whose data is not a NodeEntry are left untouched, so a recycled holder keeps its
        // earlier text and listeners.
        if (item.data is NodeEntry) {
            val data = item.data as NodeEntry
            // The title view shows the content id, and the subtext view shows the content title.
            viewHolder.titleView.text = data.content?.id
            viewHolder.subtextView.text = data.content?.title
            listOf(viewHolder.subtextView, viewHolder.titleView).forEach {
                // Each listener captures this row's entry, and binding the holder again replaces
                // it.
                it.setOnClickListener { openSearchResult(this, data, it) }
            }
        }
    }

    private fun openSearchResult(delegate: DniSearchResultItemAdapterDelegate,
                                 data: NodeEntry,
                                 view: View) {

        // The selection event is posted before the URL event, so subscribers receive them in that
        // order.
        delegate.bus.post(SearchResultSelectedEvent())

        val identifier = data.id
        val dniTopic = data.topic
        val place = data.content?.id

        val contentKind = ContentKind.DNI

        val baseUrl = AppConfig.environmentUrl("https://search.example/v1/articles/dni")
        // Kotlin string templates render null as "null", so a missing content id or topic ends up
        // in the URL as that text.
        val lowercasePlace = place?.lowercase()
        // For example, an identifier of 7, a topic of T and a place of "Noord" give
        // baseUrl?identifier=7&topic=T&place=noord.
        val url = "$baseUrl?identifier=$identifier&topic=$dniTopic&place=$lowercasePlace"
        delegate.bus.post(OpenUrlEvent(url, contentKind))
    }

    class ViewHolder(itemView: View, private val bus: org.greenrobot.eventbus.EventBus?) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.text) lateinit var titleView: TextView
        @BindView(R.id.subtext) lateinit var subtextView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
