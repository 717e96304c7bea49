package com.caltavex.android.puzzleplayer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.caltavex.android.puzzleplayer.model.Cell
import com.caltavex.android.puzzleplayer.model.Keyboard
import com.caltavex.android.puzzleplayer.model.WordCluePuzzle
import com.caltavex.android.puzzleplayer.model.sudoku.Sudoku
import com.caltavex.android.puzzleplayer.model.sudoku.SudokuCell
import com.caltavex.android.puzzleplayer.model.wordsearch.Wordsearch
import com.caltavex.android.puzzleplayer.view.EndScreenPopup
import com.caltavex.android.puzzleplayer.view.SolutionIncorrectPopup
import nl.elletec.rng.Constants
import nl.elletec.rng.PuzzleActivity
import nl.elletec.rng.R
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.InetAddress
import java.net.ServerSocket

/**
 * A native puzzle of each type on the program's puzzle screen (nl.elletec.rng.PuzzleActivity, which the older
 * puzzle block's tiles start with the type): loaded from the puzzle service (the stand-in server), played with
 * touches on the grid and the puzzle's keyboard, checked (a wrong digit found), and its end screen shown; a
 * puzzle kept when the screen closes; a puzzle list that cannot be loaded reported.
 */
@RunWith(StandInTestRunner::class)
class NativePuzzlesTest {

    private lateinit var screen: ActivityController<PuzzleActivity>
    private val activity get() = screen.get()
    private lateinit var view: PuzzleView
    private val panel get() = view.getChildAt(0) as PuzzlePanel

    /** Starts the puzzle screen for the type, as the puzzle block's tiles do. */
    private fun start(type: PuzzleType) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PuzzleActivity::class.java)
            .putExtra(Constants.KEYS.PUZZLE_TYPE, type)
        screen = Robolectric.buildActivity(PuzzleActivity::class.java, intent).setup()
        view = activity.findViewById<FrameLayout>(R.id.puzzleHolder).getChildAt(0) as PuzzleView
    }

    private fun open(type: PuzzleType) {
        start(type)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { view.controller != null }
        val canvas = Canvas(Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888))
        panel.draw(canvas)
    }

    /**
     * Runs the main looper until [condition] holds: the puzzle service answers on its own thread, which on a
     * busy machine (the first puzzle of a run, two cores) can take long; only a hang (two minutes) fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "the puzzle screen did not get there in two minutes" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun touch(action: Int, x: Float, y: Float) =
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    private fun tap(rect: RectF) {
        touch(MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY())
        touch(MotionEvent.ACTION_UP, rect.centerX(), rect.centerY())
    }

    private fun key(keyboard: Keyboard, letter: String) = keyboard.keyRectangles[keyboard.portraitKeys.indexOf(letter)]

    private fun assertEndScreen() {
        waitFor { activity.fragmentManager.fragments.any { it is EndScreenPopup } }
        assertTrue(activity.fragmentManager.findFragmentByTag("endscreen") is EndScreenPopup)
    }

    @Test
    fun sudoku() {
        open(PuzzleType.Sudoku)
        val sudoku = panel.puzzle as Sudoku
        val open = (0 until 81).map { sudoku.grid.cellAt(it % 9, it / 9) as SudokuCell }.filter { !it.isFixed }
        val last = open.last()
        // all but one cell played earlier: the digits that are complete have had their animation
        open.dropLast(1).forEach { sudoku.fill(it, it.value) }
        sudoku.completeValues = ArrayList((1..9).filter { it.toString() != last.value })
        tap(last.drawRect)
        // a wrong digit first: the full grid is checked and found wrong
        tap(key(sudoku.keyboard, if (last.value == "1") "2" else "1"))
        waitFor { activity.fragmentManager.fragments.any { it is SolutionIncorrectPopup } }
        tap(key(sudoku.keyboard, last.value))
        assertEquals(last.value, last.filledValue)
        assertEndScreen()
    }

    private fun playWords(type: PuzzleType) {
        open(type)
        val puzzle = panel.puzzle as WordCluePuzzle
        puzzle.clues.flatMap { it.cells }.distinct().forEach { cell: Cell ->
            tap(cell.drawRect)
            tap(key(puzzle.keyboard, cell.value))
        }
        assertEndScreen()
    }

    @Test
    fun crossword() = playWords(PuzzleType.Crossword)

    @Test
    fun wordSearch() {
        open(PuzzleType.WordSearch)
        val wordsearch = panel.puzzle as Wordsearch
        wordsearch.words.forEach { word ->
            val first = word.cells.first().drawRect
            val last = word.cells.last().drawRect
            touch(MotionEvent.ACTION_DOWN, first.centerX(), first.centerY())
            touch(MotionEvent.ACTION_MOVE, last.centerX(), last.centerY())
            touch(MotionEvent.ACTION_UP, last.centerX(), last.centerY())
        }
        assertEndScreen()
        assertTrue(wordsearch.isSolved)
    }

    @Test
    fun savedPuzzleContinues() {
        open(PuzzleType.Sudoku)
        val cell = ((panel.puzzle as Sudoku).grid.cellAt(2, 0) as SudokuCell).also { assertTrue(!it.isFixed) }
        (panel.puzzle as Sudoku).fill(cell, "7")
        // leaving the screen keeps the puzzle
        screen.pause().stop().destroy()
        open(PuzzleType.Sudoku)
        assertEquals("7", ((panel.puzzle as Sudoku).grid.cellAt(2, 0) as SudokuCell).filledValue)
    }

    @Test
    fun unreachableServiceIsReported() {
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val url = System.getProperty("environment.url")
        System.setProperty("environment.url", "http://${InetAddress.getLoopbackAddress().hostAddress}:$closedPort/")
        try {
            start(PuzzleType.Crossword)
            val message = view.getChildAt(1) as android.widget.TextView
            waitFor { message.text.toString() == "De puzzel kon niet worden geladen." }
            assertEquals("De puzzel kon niet worden geladen.", message.text.toString())
        } finally {
            System.setProperty("environment.url", url)
        }
    }
}
