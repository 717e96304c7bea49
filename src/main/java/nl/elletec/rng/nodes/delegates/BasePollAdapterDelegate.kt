/*
 * Binds a poll item into an inline poll card inside a RecyclerView. onBindViewHolder gets a
 * BaseSectionItem either from the content itself or from a Paragraph's pollItem. It styles the
 * card from the content's style sheet, then sets the title, label and link target.
 * updatePollVisibility then picks which views show, based on the poll type and on whether
 * pollService reports a voted choice. InlinePollViewHolder keeps the poll, url and style sheet
 * that its showChoices, showResults and click handlers read later, so every bind must set them
 * before those run.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.data.entity.Poll
import nl.elletec.rng.data.entity.PollChoice
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.adapters.InlinePollResultsAdapter
import nl.elletec.rng.service.VoteRepository
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rng.utils.LabelStyler
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rng.widget.LabeledTextView
import nl.elletec.rtlnieuws.R

abstract class BasePollAdapterDelegate(
        activity: Activity
) : BaseSectionItemAdapterDelegate(activity) {

    /**
     * For the delegates built with their poll service. The older ones (section item and paragraph
     * polls) inject themselves, and BasePollAdapterDelegate_MembersInjector sets pollService.
     */
    constructor(activity: Activity, pollService: VoteRepository) : this(activity) {
        this.pollService = pollService
    }

    /**
     * Set either by the secondary constructor or from outside. Binding a poll that has choices
     * reads it, and reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var pollService: VoteRepository
    private val activity: Activity
    private val isTablet: Boolean

    init {
        this.activity = activity
        // Read once at construction. It is only used to force the bottom divider hidden on
        // tablets.
        this.isTablet = activity.resources.getBoolean(R.bool.isTablet)
    }

    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Assumes the holder was created as this delegate's InlinePollViewHolder; any other holder
        // type throws ClassCastException here.
        val pollHolder = holder as InlinePollViewHolder
        val content = items[position]

        // Example: content holding a Paragraph with a null pollItem gives null, so the early
        // return below leaves the holder untouched.
        val item: BaseSectionItem? = when (content.data) {
            is BaseSectionItem -> content.data as BaseSectionItem?
            is Paragraph       -> (content.data as Paragraph).pollItem
            else               -> null
        }

        if (item == null) {
            return
        }

        // Must run before updatePollVisibility, because showResults passes holder.styleSheet to
        // the results adapter, and applyStyles is what sets that lateinit field.
        applyStyles(pollHolder, item, content.styleSheet)

        val poll = item.poll

        // Stays empty unless the poll exists, has a choice list and has a non-null label.
        var title = ""

        // Without a choice list, holder.poll and the view visibilities are not updated for this
        // bind.
        if (poll != null && poll.choices != null ) {
            pollHolder.poll = poll
            if (poll.label != null) {
                title = poll.label
            }
            updatePollVisibility(pollHolder, poll)
        }

        pollHolder.label?.setText(item.labelValue)
        UrlUtils.setTextOrHide(pollHolder.title, title)
        pollHolder.chapeauAndTitle?.setText(title)

        val sheet = StyleSheetManager.getStyleSheetForTheme(item.theme)
        pollHolder.chapeauAndTitle?.setLabelWithColor(item.labelValue,
                sheet.getLabelTextColor(item.labelType, false))

        // The alias wins when present. The openFullNodeButton click handler reads this field at
        // click time, so it follows the latest bind.
        pollHolder.url = if (item.urlAlias == null) item.url else item.urlAlias

        // Runs after updatePollVisibility, so the pie image ends up hidden whatever that method
        // set.
        pollHolder.pollPieImage?.visibility = View.GONE
    }

    private fun applyStyles(holder: InlinePollViewHolder, item: BaseSectionItem, sheet: StyleSheet) {
        val context = holder.itemView.context

        LabelStyler.applyStyleSheet(holder.label, item.labelType, sheet, false)

        // The title colour is reused below for all three buttons.
        val titleTextColor = ContextCompat.getColor(context, sheet.pollTitleTextColor)
        holder.title?.setTextColor(titleTextColor)
        holder.label?.setTextColor(ContextCompat.getColor(context, sheet.pollLabelTextColor))
        val backgroundColor = ContextCompat.getColor(context, sheet.pollContentBackgroundColor)
        holder.parentView?.setBackgroundColor(backgroundColor)
        holder.styleSheet = sheet

        // Apply style to all buttons at once.
        for (key in listOf(holder.pollChoiceButtonLeft, holder.pollChoiceButtonRight, holder.openFullNodeButton)) {
            key?.setTextColor(titleTextColor)
        }
    }

    private fun updatePollVisibility(holder: InlinePollViewHolder, poll: Poll) {
        // Extended polls never show the choice buttons or inline results; the only way on is the
        // full-node button.
        if (Poll.Type.EXTENDED == poll.type) {
            // If this is an extended poll, just show the button to go to the full node.
            holder.openFullNodeButton?.visibility = View.VISIBLE
            holder.dividerBottom?.visibility = View.VISIBLE
            holder.dividerTop?.visibility = View.GONE

            holder.pollPieImage?.visibility = View.VISIBLE
            holder.pollChoicesHolder.visibility = View.GONE
            holder.resultsRecyclerView?.visibility = View.GONE

            // A voted choice id of -1 counts as "not voted yet", which picks the button text.
            if (pollService.getVotedChoiceId(poll) == -1) {
                holder.openFullNodeButton?.setText(R.string.give_your_opinion)
            } else {
                holder.openFullNodeButton?.setText(R.string.view_results)
            }

        } else {
            // If this is a regular poll, show the choices or the results based on if the user
            // already voted before.
            holder.openFullNodeButton?.visibility = View.GONE

            // The same -1 check decides between the two choice buttons and the results list.
            if (pollService.getVotedChoiceId(poll) == -1) {
                holder.pollPieImage?.visibility = View.VISIBLE
                holder.dividerBottom?.visibility = View.VISIBLE
                holder.dividerTop?.visibility = View.GONE
                holder.showChoices()
            } else {
                holder.showResults()
            }
        }

        // Applied after both branches, so on tablets it overrides any earlier visibility set for
        // the bottom divider.
        if (isTablet) {
            holder.dividerBottom?.visibility = View.GONE
        }
    }

    /**
     * Inner class so that showResults and the click handlers can reach the outer pollService and
     * activity.
     */
    inner class InlinePollViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set only by onBindViewHolder. showChoices and its click handlers dereference it with !!,
         * so it must be non-null before they run.
         */
        var poll: Poll? = null
        var url: String? = null

        @JvmField
        @BindView(R.id.chapeauAndTitle)
        var chapeauAndTitle: LabeledTextView? = null

        @JvmField
        @BindView(R.id.container)
        var container: View? = null

        @JvmField
        @BindView(R.id.image)
        var image: ImageView? = null

        @JvmField
        @BindView(R.id.label)
        var label: TextView? = null

        @JvmField
        @BindView(R.id.openFullNodeButton)
        var openFullNodeButton: Button? = null

        @JvmField
        @BindView(R.id.parentView)
        var parentView: View? = null

        @BindView(R.id.pollChoiceButtonLeft)
        lateinit var pollChoiceButtonLeft: Button

        @BindView(R.id.pollChoiceButtonRight)
        lateinit var pollChoiceButtonRight: Button

        @BindView(R.id.pollChoicesHolder)
        lateinit var pollChoicesHolder: LinearLayout

        @JvmField
        @BindView(R.id.pollPieImage)
        var pollPieImage: View? = null

        @JvmField
        @BindView(R.id.resultsRecyclerView)
        var resultsRecyclerView: RecyclerView? = null

        @JvmField
        @BindView(R.id.title)
        var title: TextView? = null

        @JvmField
        @BindView(R.id.dividerTop)
        var dividerTop: View? = null

        @JvmField
        @BindView(R.id.dividerBottom)
        var dividerBottom: View? = null

        /**
         * Assigned by applyStyles on every bind; showResults needs it.
         */
        lateinit var styleSheet: StyleSheet

        init {
            // Must run first, since the lines below configure views that this call assigns.
            ButterKnife.bind(this, itemView)

            val linearLayoutManager = LinearLayoutManager(itemView.context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            resultsRecyclerView?.layoutManager = linearLayoutManager
            resultsRecyclerView?.setHasFixedSize(true)
            // The results list sits inside the outer scrolling list, so it does not scroll on its
            // own.
            resultsRecyclerView?.isNestedScrollingEnabled = false
            openFullNodeButton?.setOnClickListener { view -> UrlUtils.openLink(view.context, url) }
        }

        fun showResults() {
            pollPieImage?.visibility = View.GONE
            pollChoicesHolder.visibility = View.GONE
            resultsRecyclerView?.visibility = View.VISIBLE
            dividerTop?.visibility = View.VISIBLE
            dividerBottom?.visibility = View.GONE

            // A fresh adapter is built on each call, so it picks up the vote just cast through
            // pollService.
            resultsRecyclerView?.adapter = InlinePollResultsAdapter(this@BasePollAdapterDelegate.activity, poll, styleSheet, pollService)
        }

        fun showChoices() {
            resultsRecyclerView?.visibility = View.GONE
            pollChoicesHolder.visibility = View.VISIBLE

            // Needs at least two choices, read as index 0 for the left button and index 1 for the
            // right one. A poll with fewer throws IndexOutOfBoundsException, and any choices
            // beyond the first two are never shown.
            pollChoiceButtonLeft.text = (poll!!.choices[0] as PollChoice).label
            pollChoiceButtonLeft.setOnClickListener {
                // Records the vote and then switches the card to results. showResults builds its
                // adapter after the vote, so the results include it.
                pollService.vote(poll!!, poll!!.choices[0] as PollChoice)
                showResults()
            }

            pollChoiceButtonRight.text = (poll!!.choices[1] as PollChoice).label
            pollChoiceButtonRight.setOnClickListener {
                pollService.vote(poll!!, poll!!.choices[1] as PollChoice)
                showResults()
            }
        }
    }
}
