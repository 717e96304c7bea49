/*
 * Renders the timeline header of an article paragraph: positions typed
 * ARTICLE_PARAGRAPH_TIMELINE_HEADER get a holder inflated from the timeline paragraph layout, and
 * binding reads the Paragraph's timeline. With a timeline, the lead, title and label text are
 * filled, and the current ColorModeManager style colors the backgrounds and texts on each bind;
 * without one, every text view is hidden. Each optional view is reached through a safe call, so a
 * layout lacking it skips that step.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rng.widget.LabeledTextView
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotterknife.bindOptionalView
import kotterknife.bindView

class TimelineParagraphDelegate(private val activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {
    /**
     * Taken once from the activity at construction and reused for every holder.
     */
    private val inflater: LayoutInflater = activity.layoutInflater

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.viewholder_timeline_paragraph, parent, false)
        return TimelineParagraphViewHolder(view)
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.ARTICLE_PARAGRAPH_TIMELINE_HEADER
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as TimelineParagraphViewHolder
        val item = items[position]
        val paragraphWithTimeline = item.data

        // Data that is not a Paragraph throws instead of leaving the holder blank, so a wrongly
        // typed item fails on bind.
        if (paragraphWithTimeline is Paragraph) {
            val timeline = paragraphWithTimeline.timeline

            // With a null timeline the texts are hidden, so a recycled holder shows none of its
            // previous item.
            if (timeline != null) {
                UrlUtils.setTextOrHide(viewHolder.lead, timeline.lead)
                // Made visible again because the null-timeline branch hides it and holders are
                // recycled.
                viewHolder.chapeauAndTitle?.visibility = View.VISIBLE
                viewHolder.chapeauAndTitle?.setText(timeline.title)
                // The label color is passed as a resource id, unlike the resolved colors used
                // below.
                viewHolder.chapeauAndTitle?.setLabelWithColor(timeline.labelValue, R.color.timeline_label_text_z)
                val colormodePreference = ColorModeManager.colorModeStyle
                viewHolder.itemView.setBackgroundColor(activity.resources.getColor(colormodePreference.sectionBackgroundColor))
                viewHolder.contentHolder?.setBackgroundColor(activity.resources.getColor(colormodePreference.contentBackgroundColor))
                viewHolder.chapeauAndTitle?.setBackgroundColor(activity.resources.getColor(colormodePreference.sectionBackgroundColor))

                viewHolder.chapeauAndTitle?.setTextColor(activity.resources.getColor(colormodePreference.primaryTextColor))
                viewHolder.title?.setTextColor(activity.resources.getColor(colormodePreference.primaryTextColor))
                viewHolder.chapeau?.setTextColor(activity.resources.getColor(colormodePreference.secondaryTextColor))
                // lead is bound with bindView rather than bindOptionalView, so it has no null
                // check and the layout must contain it.
                viewHolder.lead.setTextColor(activity.resources.getColor(colormodePreference.secondaryTextColor))

                UrlUtils.setTextOrHide(viewHolder.title, timeline.title)
                UrlUtils.setTextOrHide(viewHolder.chapeau, timeline.labelValue)
            } else {
                viewHolder.lead.visibility = View.GONE
                viewHolder.title?.visibility = View.GONE
                viewHolder.chapeau?.visibility = View.GONE
                viewHolder.chapeauAndTitle?.visibility = View.GONE
            }


        } else {
            throw RuntimeException("TimelineParagraphViewHolder can handle only Content with Paragraph data")
        }
    }

    class TimelineParagraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The kotterknife delegates look up each view lazily on first access; the optional ones
         * yield null when the id is absent from the layout.
         */
        val title: TextView? by bindOptionalView(R.id.title)
        val contentHolder: View? by bindOptionalView(R.id.contentHolder)
        val chapeau: TextView? by bindOptionalView(R.id.chapeau)
        val chapeauAndTitle: LabeledTextView? by bindOptionalView(R.id.chapeauAndTitle)
        val lead: TextView by bindView<TextView>(R.id.lead)


        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
