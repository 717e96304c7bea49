/*
 * Supplies the list row for puzzle-block content. It claims items whose type is PUZZLE_BLOCK,
 * inflates one row layout per holder, and tints the row when color modes are enabled. The nested
 * holder binds optional title views lazily through kotterknife and wires four tap targets through
 * ButterKnife, and each tap starts PuzzleActivity with a different puzzleType extra. Injection in
 * the constructor must finish before any holder is created, because onCreateViewHolder reads the
 * lateinit bus.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.caltavex.android.puzzleplayer.PuzzleType
import javax.inject.Inject
import kotterknife.bindOptionalView
import nl.elletec.rng.PuzzleActivity
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.utils.Utils
import org.greenrobot.eventbus.EventBus

/* ktlint-disable package-name */
class PuzzleBlockAdapterDelegate(activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content>>() {
    /**
     * Set by the component's inject call in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var bus: EventBus

    protected var activity: Activity = activity

    init {
        RngApplication.get(activity).component().inject(this)
    }

    /**
     * Chooses this delegate only by the item's content type; position must be a valid index into
     * items.
     */
    override fun isForViewType(items: List<Content>, position: Int): Boolean
        = items[position].type == Content2.ContentType.PUZZLE_BLOCK

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val layout = activity.layoutInflater.inflate(R.layout.viewholder_puzzle_block, parent, false)
        return PuzzleBlockItemViewHolder(layout, bus)
    }

    /**
     * Only colors are applied here; items, position and payloads do not change the row's content.
     */
    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as PuzzleBlockItemViewHolder

        // color mode stuff
        if (Utils.hasColorModes()) {
            val colorModeStyle = ColorModeManager.colorModeStyle

            holder.itemView.setBackgroundColor(
                    activity.resources.getColor(colorModeStyle.contentBackgroundColor))

            // Title views are optional in the layout, so missing ones come back null and the safe
            // call skips them.
            for (t in listOf(viewHolder.sudokuTitle, viewHolder.wordSearcherTitle,
                viewHolder.crosswordTitle, viewHolder.swedishPuzzleTitle, viewHolder.title)) {

                t?.setTextColor(activity.resources.getColor(colorModeStyle.primaryTextColor))
            }
        }
    }

    class PuzzleBlockItemViewHolder(itemView: View, bus: EventBus) : RecyclerView.ViewHolder(itemView) {
        val sudokuTitle: TextView? by bindOptionalView(R.id.sudokuTitle)
        val wordSearcherTitle: TextView? by bindOptionalView(R.id.wordSearcherTitle)
        val crosswordTitle: TextView? by bindOptionalView(R.id.crosswordTitle)
        val swedishPuzzleTitle: TextView? by bindOptionalView(R.id.swedishPuzzleTitle)
        val title: TextView? by bindOptionalView(R.id.title)

        init {
            // Connects the @OnClick methods below to their views; each of the four clickable ids
            // must exist in the layout or binding fails.
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.sudoku) fun onSudokuClicked(v: View) {
            val intent = Intent(v.context, PuzzleActivity::class.java)
            // The four handlers differ only in the PuzzleType stored under the "puzzleType" key.
            intent.putExtra("puzzleType", PuzzleType.Sudoku)
            v.context.startActivity(intent)
        }

        @OnClick(R.id.wordSearch) fun onWordSearchClicked(v: View) {
            val intent = Intent(v.context, PuzzleActivity::class.java)
            intent.putExtra("puzzleType", PuzzleType.WordSearch)
            v.context.startActivity(intent)
        }

        @OnClick(R.id.crossword) fun onCrosswordClicked(v: View) {
            val intent = Intent(v.context, PuzzleActivity::class.java)
            intent.putExtra("puzzleType", PuzzleType.Crossword)
            v.context.startActivity(intent)
        }

        @OnClick(R.id.swedishPuzzle) fun onSwedishPuzzleClicked(v: View) {
            val intent = Intent(v.context, PuzzleActivity::class.java)
            // The swedishPuzzle view launches PuzzleType.ArrowWord.
            intent.putExtra("puzzleType", PuzzleType.ArrowWord)
            v.context.startActivity(intent)
        }
    }
}
