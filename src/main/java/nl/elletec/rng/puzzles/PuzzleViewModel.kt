/*
 * Reports the puzzle index screen view through the injected AnalyticsTracker.
 */
package nl.elletec.rng.puzzles

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.elletec.rng.service.AnalyticsTracker

@HiltViewModel
class PuzzleViewModel @Inject constructor(
    private val trackerService: AnalyticsTracker
) : ViewModel() {

    /**
     * Sends a fixed screen name with two nulls and false.
     */
    fun trackPuzzlesIndex() {
        trackerService.trackAnalyticsScreenView("rtlnieuws.puzzles.index", null, null, false)
    }

}
