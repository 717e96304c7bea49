/*
 * Implements ButterKnife's Unbinder for the puzzle-block holder. On construction it looks up the
 * four clickable views in source and gives each one a debouncing listener that forwards the click
 * to the matching holder method. Property initializers and init blocks run in declaration order,
 * so each view field is filled just before the init block that dereferences it. unbind() is the
 * only teardown path: it clears the target, detaches every listener and drops every view, and it
 * can succeed only once.
 */
package nl.elletec.rng.nodes.delegates

import android.view.View
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import nl.elletec.rng.R

/* ktlint-disable package-name */
class `PuzzleBlockAdapterDelegate$PuzzleBlockItemViewHolder_ViewBinding`(
        target: PuzzleBlockAdapterDelegate.PuzzleBlockItemViewHolder?,
        source: View
) : Unbinder {
    private var target: PuzzleBlockAdapterDelegate.PuzzleBlockItemViewHolder? = target

    /**
     * findRequiredView throws IllegalStateException with the quoted method description when the id
     * is absent from source, so a layout without this view fails at bind time rather than on
     * click.
     */
    private var view2131362920 : View? = Utils.findRequiredView(source, R.id.sudoku, "method 'onSudokuClicked'")
    init {
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
        // main thread, so a quick double tap starts one activity.
        view2131362920!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(
                    v: View
            ) {
                target!!.onSudokuClicked(v)
            }
        })
    }
    private var view2131363148 : View? = Utils.findRequiredView(source, R.id.wordSearch, "method 'onWordSearchClicked'")
    init {
        view2131363148!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(
                    v: View
            ) {
                target!!.onWordSearchClicked(v)
            }
        })
    }
    private var view2131362115 : View? = Utils.findRequiredView(source, R.id.crossword, "method 'onCrosswordClicked'")
    init {
        view2131362115!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(
                    v: View
            ) {
                target!!.onCrosswordClicked(v)
            }
        })
    }
    private var view2131362925 : View? = Utils.findRequiredView(source, R.id.swedishPuzzle, "method 'onSwedishPuzzleClicked'")
    init {
        view2131362925!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(
                    v: View
            ) {
                target!!.onSwedishPuzzleClicked(v)
            }
        })
    }

    override fun unbind() {
        // A second call throws here, before any view is dereferenced, so the !! operators below
        // only run while the fields are still set.
        this.target
                ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null


        // Removing each listener stops the view from calling into the holder after teardown.
        view2131362920!!.setOnClickListener(null)
        view2131362920 = null

        view2131363148!!.setOnClickListener(null)
        view2131363148 = null

        view2131362115!!.setOnClickListener(null)
        view2131362115 = null

        view2131362925!!.setOnClickListener(null)
        view2131362925 = null


    }
}
