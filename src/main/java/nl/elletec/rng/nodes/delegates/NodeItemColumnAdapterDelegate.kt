/*
 * Handles NODE_ITEM_COLUMN rows in the Content list. It builds on the shared section item delegate
 * and adds only the column layout and column colors. onCreateViewHolder inflates the column layout
 * and passes the bus, Picasso and tracker to the holder. onBindViewHolder runs the base binding
 * first and then applies the chevron and title colors.
 */
package nl.elletec.rng.nodes.delegates

import com.squareup.picasso.Picasso
import android.app.Activity
import nl.elletec.rng.RngApplication
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R

class NodeItemColumnAdapterDelegate(activity: Activity,
                                    private val bus: org.greenrobot.eventbus.EventBus,
                                    private val picasso: Picasso,
                                    private val trackerService: AnalyticsTracker) : BaseSectionItemAdapterDelegate(activity) {

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    constructor(activity: Activity) : this(activity,
            RngApplication[activity].component().eventBus(),
            RngApplication[activity].component().picasso(),
            RngApplication[activity].component().analyticsTracker())

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.viewholder_node_item_column, parent, false)
        return NodeItemColumnViewHolder(view, bus, picasso, trackerService)
    }

    public override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The base binding runs first, so the colors set by bindContent afterwards win over any
        // color the base sets on the same views.
        super.onBindViewHolder(items, position, holder, payloads)
        (holder as NodeItemColumnViewHolder).bindContent(items[position])
    }

    public override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.NODE_ITEM_COLUMN
    }

    class NodeItemColumnViewHolder(itemView: View,
                                   eventBus: org.greenrobot.eventbus.EventBus,
                                   picasso: Picasso,
                                   trackerService: AnalyticsTracker) : BaseSectionItemViewHolder(itemView, eventBus, picasso, trackerService) {

        @BindView(R.id.chevronText)
        lateinit var chevronText: TextView

        init {
            // Binds the column-only chevronText by id on top of what the base holder sets up.
            ButterKnife.bind(this, itemView)
        }

        fun bindContent(content: Content) {
            val context = chevronText.context
            // moreItemsChevronColor is a color resource id that ContextCompat resolves against the
            // view's context, so the chevron follows each item's style sheet.
            chevronText.setTextColor(ContextCompat.getColor(context, content.styleSheet.moreItemsChevronColor))
            // title comes from the base holder and may be absent in a layout, hence the safe call.
            title?.setTextColor(Color.WHITE)
        }

    }
}
