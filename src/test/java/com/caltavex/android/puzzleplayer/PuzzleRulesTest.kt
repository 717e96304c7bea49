package com.caltavex.android.puzzleplayer

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import com.caltavex.android.controller.SudokuController
import com.caltavex.android.puzzleplayer.model.sudoku.Sudoku
import com.caltavex.android.puzzleplayer.model.sudoku.SudokuCell
import com.caltavex.android.puzzleplayer.util.App
import com.caltavex.android.puzzleplayer.view.SolutionIncorrectPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The puzzle rule the controllers apply once a grid is full (a wrong answer is found), and the puzzle
 * service's rule for what a request gets: the puzzles of its subscription code, for its device and language.
 */
@RunWith(RobolectricTestRunner::class)
class PuzzleRulesTest {

    private val code = "com.caltavex.ops.nl.nl.rtl.nws.plug.varia.3"
    private val answer = StandInServer.puzzlesFor(code, "Android", "nl")
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { App.setContext(it) }
    private val panel = PuzzlePanel(activity, null)

    private fun release() {
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun popups(): List<Class<*>> = activity.fragmentManager.fragments.map { it.javaClass }

    @Test
    fun wrongSudokuDigitIsFound() {
        val sudoku = PuzzleView.parse(answer, PuzzleType.Sudoku) as Sudoku
        SudokuController(panel).apply { Init(sudoku); Start() }
        val open = (0 until 81).map { sudoku.grid.cellAt(it % 9, it / 9) as SudokuCell }.filter { !it.isFixed }
        open.forEach { sudoku.fill(it, it.value) }
        val wrong = open.first()
        sudoku.fill(wrong, if (wrong.value == "1") "2" else "1")
        release()
        assertEquals(listOf(SolutionIncorrectPopup::class.java), popups())
    }

    @Test
    fun serviceAnswersPerSubscription() {
        PuzzleType.values().forEach { assertNotNull(it.name, PuzzleView.parse(answer, it)) }
        assertNotNull(StandInServer.puzzlesFor(code, null, null))
        assertNull(StandInServer.puzzlesFor("com.caltavex.ops.unknown", "Android", "nl"))
        assertNull(StandInServer.puzzlesFor(code, "Android", "en"))
        assertNull(StandInServer.puzzlesFor(code, "iOS", "nl"))
    }
}
