/*
 * Shows a poll's choices as a list of checkboxes the user ticks to vote. The constructor asks
 * VoteRepository which choice this user already voted for. If there is one, every row is bound
 * disabled with only that choice ticked. Otherwise each checkbox is live, and ticking it reports
 * the choice to ChoiceSelectionListener after 800 ms. selectedChoice is set only in the
 * constructor, so rows keep this mode until a new adapter is built.
 */
package nl.elletec.rng.nodes.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.util.StateSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import nl.elletec.rng.data.entity.Poll
import nl.elletec.rng.data.entity.PollChoice
import nl.elletec.rng.service.VoteRepository
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rtlnieuws.R

class PollChoicesAdapter(activity: Activity, private val poll: Poll?, private val styleSheet: StyleSheet, @JvmField internal var pollService: VoteRepository, private val listener: ChoiceSelectionListener?) : RecyclerView.Adapter<PollChoicesAdapter.PollChoiceViewHolder>() {

    /**
     * Null means no recorded vote, which puts every row in selectable mode.
     */
    private var selectedChoice: PollChoice? = null

    init {

        if (pollService.getVotedChoiceId(poll) != -1) {
            this.selectedChoice = poll?.getChoiceWithId(pollService.getVotedChoiceId(poll))
        }
    }

    override fun onBindViewHolder(holder: PollChoiceViewHolder, position: Int) {
        // getItemCount returns 0 when the poll or its choices are null, so RecyclerView does not
        // bind any row in that case.
        val pollChoice = poll!!.choices[position]
        holder.bind(pollChoice, selectedChoice, styleSheet, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollChoiceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_choice_item, parent, false)
        return PollChoiceViewHolder(v)
    }

    override fun getItemCount(): Int {
        return if (poll?.choices != null) poll.choices!!.size else 0
    }

    /**
     * Receives the ticked choice after a short delay; it is never called for unticking.
     */
    interface ChoiceSelectionListener {
        fun onChoiceSelected(choice: PollChoice)
    }

    class PollChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.choiceText)
        protected lateinit var choiceText: TextView
        @BindView(R.id.choiceCheckBox)
        protected lateinit var choiceCheckBox: AppCompatCheckBox
        @BindView(R.id.choiceDivider)
        protected lateinit var choiceDivider: View

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(thisOption: PollChoice, choice: PollChoice?, styleSheet: StyleSheet, listener: ChoiceSelectionListener?) {
            if (choice != null) {
                // The listener is removed before isChecked is set, so restoring state on a
                // recycled holder does not fire a listener left from another row.
                choiceCheckBox.setOnCheckedChangeListener(null)
                choiceCheckBox.isChecked = thisOption.id == choice.id
                choiceCheckBox.isEnabled = false
            } else {
                // Only checking schedules a notification; unchecking is ignored.
                choiceCheckBox.setOnCheckedChangeListener { button, isChecked -> onCheckedChanged(listener, this, thisOption, button, isChecked) }
                // This re-enables the checkbox in case the recycled holder was previously bound in
                // voted mode.
                choiceCheckBox.isEnabled = true
            }

            val context = choiceText.context
            // When there is no context, neither the colours nor the label text are set.
            if (context != null) {
                val primaryText = context.resources.getColor(R.color.textColorPrimary)
                choiceText.setTextColor(primaryText)

                choiceCheckBox.setTextColor(primaryText)
                // The wild-card state maps every state to one colour, so the box tint matches the
                // text whether it is checked, unchecked or disabled.
                val list = ColorStateList(arrayOf(StateSet.WILD_CARD), intArrayOf(primaryText))
                CompoundButtonCompat.setButtonTintList(choiceCheckBox, list)

                choiceText.text = thisOption.label

                choiceDivider.setBackgroundColor(primaryText)
            }
        }

        /**
         * b is the new checked state; compoundButton is not used.
         */
        private fun onCheckedChanged(listener: ChoiceSelectionListener?, pollChoiceViewHolder: PollChoiceViewHolder, thisOption: PollChoice, compoundButton: CompoundButton, b: Boolean) {
            if (listener != null && b) {
                // The runnable is posted on the checkbox's view and uses the choice captured at
                // bind time. Unticking afterwards does not cancel a callback that was already
                // posted.
                pollChoiceViewHolder.choiceCheckBox.postDelayed({ notifyChoiceSelected(listener, thisOption) }, 800)
            }
        }

        private fun notifyChoiceSelected(listener: ChoiceSelectionListener, thisOption: PollChoice) {
            listener.onChoiceSelected(thisOption)
        }
    }
}
