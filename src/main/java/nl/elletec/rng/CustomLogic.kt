/*
 * Overrides the inherited puzzles-click handler so that it starts PuzzleActivity from the given
 * context.
 */
package nl.elletec.rng

import android.content.Context
import android.content.Intent

import nl.elletec.rng.nodes.BaseCustomLogic

object CustomLogic : BaseCustomLogic() {

    override fun onPuzzlesClicked(context: Context) {
        context.startActivity(Intent(context, PuzzleActivity::class.java))
    }
}
