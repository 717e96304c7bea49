package visibility

import android.view.View

/** A view and the visibility it takes in some state of the player (e.g. while an ad plays). */
data class ViewVisibility(val view: View, val visibility: Int)
