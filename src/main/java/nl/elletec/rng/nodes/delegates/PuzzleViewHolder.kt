/*
 * Holds a ComposeView for puzzle rows; the init block binds puzzleView by id, so it is usable as
 * soon as the holder is built.
 */
package nl.elletec.rng.nodes.delegates

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import nl.elletec.rtlnieuws.R

class PuzzleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.puzzle_view)
    lateinit var puzzleView: ComposeView

    private val rootView = itemView

    init {
        ButterKnife.bind(this, itemView)
    }
}
