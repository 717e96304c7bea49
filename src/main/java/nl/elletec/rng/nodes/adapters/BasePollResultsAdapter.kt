/*
 * Renders a poll's results as a list of horizontal bars, one row per choice, each labelled with
 * its percentage. At construction the adapter asks VoteRepository which choice this user voted
 * for, then precomputes one integer percentage per choice and a single bar scale shared by all
 * rows. Binding only reads those stored values and turns them into a pixel width. The user's own
 * vote is added on top of the stored vote counts. The class is abstract and does not create view
 * holders itself.
 */
package nl.elletec.rng.nodes.adapters

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import nl.elletec.rng.data.entity.Poll
import nl.elletec.rng.data.entity.PollChoice
import nl.elletec.rng.service.VoteRepository
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R

abstract class BasePollResultsAdapter(private val activity: Activity, private val poll: Poll?, private val styleSheet: StyleSheet, @JvmField internal var pollService: VoteRepository) : RecyclerView.Adapter<BasePollResultsAdapter.PollResultViewHolder>() {

    /**
     * One entry per choice, in choice order, indexed by adapter position; it stays empty when the
     * poll or its choices are null.
     */
    private val percentsList = ArrayList<Int>()
    private val screenWidth: Int

    /**
     * Stays 0 when there are no choices; otherwise it is 1 or 0.65.
     */
    private var barScale: Float = 0.toFloat()

    private val selectedChoice: PollChoice?

    init {

        // A result of -1 means no vote is recorded, and selectedChoice stays null.
        selectedChoice = if (pollService.getVotedChoiceId(poll) != -1) {
            poll?.getChoiceWithId(pollService.getVotedChoiceId(poll))
        } else {
            null
        }

        // This must run after selectedChoice is assigned, because the percentage and scale math
        // reads it.
        calculatePercents()

        // This is the full device width in pixels, not the width of the list.
        screenWidth = Resources.getSystem().displayMetrics.widthPixels

    }

    /**
     * Fills percentsList once, so the percentages do not change if the poll is modified later.
     */
    private fun calculatePercents() {

        val pollChoices = poll?.choices

        if (pollChoices != null) {

            var totalVotes = 0
            for (choice in pollChoices) {
                totalVotes += choice.votes
            }

            // Count the user's own vote once
            if (selectedChoice != null) {
                totalVotes += 1
            }

            // totalVotes already includes the user's vote here, and calculateBarScale also adds it
            // to the selected choice's votes.
            barScale = calculateBarScale(totalVotes)

            for (i in pollChoices.indices) {
                val pollChoice = pollChoices[i]

                var choiceVotes = pollChoice.votes

                if (selectedChoice != null && pollChoice.id == selectedChoice.id) {
                    choiceVotes += 1
                }

                // Integer division truncates. For 1/1/1 votes, the first two choices get 33 and
                // the last gets 100 - 66 = 34. With zero total votes, every choice gets 0.
                var percent = if (totalVotes == 0) 0 else choiceVotes * 100 / totalVotes
                // The last choice takes the remainder so the percentages add up to 100
                if (totalVotes != 0 && i == pollChoices.size - 1) {
                    // At this point percentsList holds only the earlier choices, so this sums
                    // their percentages.
                    var sum = 0
                    for (voteP in percentsList) {
                        sum += voteP
                    }
                    percent = 100 - sum
                }
                percentsList.add(percent)
            }
        }
    }

    // Shrinks the bars when a single choice has more than 65% of the votes
    private fun calculateBarScale(totalVotes: Int): Float {

        // With 7/2/1 votes and a total of 10, the limit is 6.5; 7 exceeds it, so the scale becomes
        // 0.65. A choice with exactly 65% does not trigger it because the comparison is strict.
        var scale = 1f

        if (poll != null && poll.choices != null) {
            for (choice in poll.choices!!) {
                val votes = if (selectedChoice != null && choice.id == selectedChoice.id) choice.votes + 1 else choice.votes
                if (votes > totalVotes * 0.65f) {
                    scale = 0.65f
                }
            }
        }

        return scale
    }

    override fun onBindViewHolder(holder: PollResultViewHolder, position: Int) {
        val pollChoices = poll?.choices

        if (pollChoices != null) {
            val votesP = percentsList[position]
            // With a 1080 px screen, 50% and scale 1, the width is 540 px plus 30 dp; the extra dp
            // gives a 0% choice a visible bar.
            val barWidth = (screenWidth * votesP * barScale / 100).toInt() + UrlUtils.dpToPx(activity, 30)
            holder.bind(pollChoices[position], votesP, styleSheet, barWidth)
        }
    }

    override fun getItemCount(): Int {
        return if (poll?.choices != null) poll.choices!!.size else 0
    }

    class PollResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.choiceText)
        protected lateinit var choiceText: TextView
        @BindView(R.id.choicePercents)
        protected lateinit var choicePercents: TextView
        @BindView(R.id.choiceColumn)
        protected lateinit var choiceColumn: View

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * The label uses the app's primary text colour, while the percentage text and bar use the
         * style sheet's colours.
         */
        fun bind(pollChoice: PollChoice, percents: Int, styleSheet: StyleSheet, barWidth: Int) {
            val c = choiceText.context

            val backgroundColor = ContextCompat.getColor(c, styleSheet.pollResultBarBackgroundColor)
            val textColor = ContextCompat.getColor(c, styleSheet.pollResultBarTextColor)
            val fallbackColor = c.resources.getColor(R.color.textColorPrimary)

            choiceText.text = pollChoice.label
            choiceText.setTextColor(fallbackColor)
            choicePercents.text = String.format(c.getString(R.string.integer_percents), percents)
            choicePercents.setTextColor(textColor)
            choiceColumn.setBackgroundColor(backgroundColor)
            choiceColumn.layoutParams.width = barWidth
        }
    }
}
