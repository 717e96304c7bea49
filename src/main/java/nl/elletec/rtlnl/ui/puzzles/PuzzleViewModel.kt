package nl.elletec.rtlnl.ui.puzzles

import analytics.AnalyticsEvent
import analytics.AnalyticsEventScreen
import analytics.AnalyticsEventType
import analytics.AnalyticsSource
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import tracking.AnalyticsService

/**
 * Puzzle view view model implementation for tracking puzzle related analytics.
 *
 * @param analyticsService related service for handling analytical events.
 */
class PuzzleViewModel @Inject constructor(
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * Tracks a screen view of the puzzles, with the puzzle type taken from the last segment of the url.
     */
    fun trackPuzzleView(puzzleUrl: String?) {
        // For example, ".../puzzels/sudoku" gives "sudoku". A trailing slash gives "", and a query
        // stays in the segment; both map to Other.
        val puzzleUrlEnding = puzzleUrl?.split("/")?.last()
        val puzzleUrlSource =
            when (puzzleUrlEnding) {
                "sudoku" -> AnalyticsSource.Sudoku
                "kruiswoord" -> AnalyticsSource.Kruiswoord
                "woordzoeker" -> AnalyticsSource.Woordzoeker
                "zweeds" -> AnalyticsSource.Zweeds
                else -> AnalyticsSource.Other
            }
        // One event is sent per call, even when the url is null.
        analyticsService.track(
            AnalyticsEvent(
                type = AnalyticsEventType.SCREEN_VIEW,
                source = puzzleUrlSource,
                screen = AnalyticsEventScreen.PUZZLES
            )
        )
    }
}
