/*
 * Shows the timeline header of an article paragraph. The delegate claims
 * ARTICLE_PARAGRAPH_TIMELINE_HEADER items. On bind it fills the lead, the title, the chapeau and a
 * combined labelled title view from the paragraph's timeline, or hides all four when there is no
 * timeline. When colour modes are available, background and text colours come from the current
 * ColorModeManager style before the separate title and chapeau texts are set. Data that is not a
 * Paragraph makes bind throw.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotterknife.bindOptionalView
import kotterknife.bindView

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.utils.Utils
import nl.elletec.rng.widget.LabeledTextView

class TimelineParagraphAdapterDelegate(val activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

    /**
     * Taken once from the activity at construction and reused for every inflation.
     */
    private val _inflater: LayoutInflater = activity.layoutInflater

    init {
        RngApplication[activity].component().inject(this)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.ARTICLE_PARAGRAPH_TIMELINE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = _inflater.inflate(R.layout.viewholder_timeline_paragraph, parent, false)
        return TimelineParagraphViewHolder(view)
    }

    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as TimelineParagraphViewHolder
        val content = items[position]
        if (content.data is Paragraph) {
            val paragraph: Paragraph = content.data as Paragraph
            // only display paragraph if there is a timeline
            if ( paragraph.timeline != null ) {
                Utils.setTextOrHide(holder.lead, paragraph.timeline.lead)
                // This view is made visible again here because the no-timeline branch hides it,
                // and a recycled holder may come from such a bind.
                holder.chapeauAndTitle?.visibility = View.VISIBLE
                holder.chapeauAndTitle?.setText(paragraph.timeline.title)
                // The same title and label value also feed the separate title and chapeau views
                // below, so a layout may carry either form.
                holder.chapeauAndTitle?.setLabel(paragraph.timeline.labelValue, R.color.timeline_label_text_z)

                // The item background and the combined view share the section colour, while
                // contentHolder gets the content colour. Primary text goes to the titles, and
                // secondary text to the chapeau and lead.
                if (Utils.hasColorModes()) {
                    val colorModeStyle = ColorModeManager.getColorModeStyle()
                    holder.itemView.setBackgroundColor(activity.resources.getColor(colorModeStyle.sectionBackgroundColor))
                    holder.contentHolder?.setBackgroundColor(activity.resources.getColor(colorModeStyle.contentBackgroundColor))

                    holder.chapeauAndTitle?.setBackgroundColor(activity.resources.getColor(colorModeStyle.sectionBackgroundColor))
                    holder.chapeauAndTitle?.setTextColor(activity.resources.getColor(colorModeStyle.primaryTextColor))
                    holder.title?.setTextColor(activity.resources.getColor(colorModeStyle.primaryTextColor))
                    holder.chapeau?.setTextColor(activity.resources.getColor(colorModeStyle.secondaryTextColor))
                    holder.lead.setTextColor(activity.resources.getColor(colorModeStyle.secondaryTextColor))
                }

                Utils.setTextOrHide(holder.title, paragraph.timeline.title)
                Utils.setTextOrHide(holder.chapeau, paragraph.timeline.labelValue)
            } else {
                // Only the text views are hidden, while itemView and contentHolder stay visible
                // with whatever background they last had.
                holder.lead.visibility = View.GONE
                holder.title?.visibility = View.GONE
                holder.chapeau?.visibility = View.GONE
                holder.chapeauAndTitle?.visibility = View.GONE
            }
        } else {
            // Thrown at bind time, so a ContentType/data mismatch in the list fails as soon as the
            // item is bound rather than showing an empty row.
            throw RuntimeException("TimelineParagraphViewHolder can handle only Content with Paragraph data")
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the delegate.
     */
    class TimelineParagraphViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val title: TextView? by bindOptionalView(R.id.title)
        val contentHolder: View? by bindOptionalView(R.id.contentHolder)
        val chapeau: TextView? by bindOptionalView(R.id.chapeau)
        val chapeauAndTitle: LabeledTextView? by bindOptionalView(R.id.chapeauAndTitle)
        /**
         * lead is the only required view, and accessing it throws if the layout lacks R.id.lead,
         * while the optional ones read as null.
         */
        val lead: TextView by bindView(R.id.lead)
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
