/*
 * Base class with a puzzle-click hook that does nothing unless overridden.
 */
package nl.elletec.rng.nodes

import android.content.Context

open class BaseCustomLogic {

    open fun onPuzzlesClicked(context: Context) {}

}
