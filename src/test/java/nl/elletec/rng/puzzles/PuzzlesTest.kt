/*
 * Drives the puzzles through the whole program with ProgramDriver, on a fixed screen size and a
 * paused looper. The first test scrolls the home tab's Compose list to the puzzle block and taps
 * its first tile. It checks the web puzzle screen's intent, the URL its WebView loaded, and that
 * this URL answers with the page. The second test binds the older puzzle block by hand with
 * ContentAdapterFlavored, taps each tile and reads the puzzle type from the started native
 * player's intent. It then opens the player from the menu route and waits for its view to get a
 * controller.
 */
package nl.elletec.rng.puzzles

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltavex.android.puzzleplayer.PuzzleType
import com.caltavex.android.puzzleplayer.PuzzleView
import nl.elletec.rng.Constants
import nl.elletec.rng.CustomLogic
import nl.elletec.rng.R
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.adapters.ContentAdapterFlavored
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.scrollComposeList
import nl.elletec.rtlnieuws.settle
import nl.elletec.rtlnieuws.standInUrl
import nl.elletec.rtlnieuws.startedActivity
import nl.elletec.rtlnieuws.viewsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.net.HttpURLConnection
import java.net.URL
import nl.elletec.rng.PuzzleActivity as NativePuzzleActivity

/**
 * The puzzles as the program reaches them from its start: the puzzle block at the foot of the home tab (the
 * site's home section) opens the site's puzzle page in the web puzzle screen; the older puzzle block's tiles
 * and the older main screen's puzzles menu route open the native player.
 */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class PuzzlesTest {
    private val driver = ProgramDriver()

    /**
     * Closes what the driver launched after each test.
     */
    @After
    fun leave() = driver.leave()

    @Test
    fun theHomeTabsPuzzleBlockOpensThePuzzlePageInTheWebPuzzleScreen() {
        val main = driver.launch()!!
        driver.waitUntil("the home tab's list") { driver.texts(main).contains("Het laatste nieuws") }
        // Scrolls until a Compose node whose text is exactly "Woordzoeker" is found, or returns
        // null.
        val block = scrollComposeList(main.window.decorView) {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Woordzoeker"
        }
        assertNotNull("the home tab shows the puzzle block", block)
        // its first tile, the word search
        val screen = driver.tapWhenShown("puzzle") as PuzzleActivity

        val page = standInUrl + "puzzels/woordzoeker"
        assertEquals(page, screen.intent.getStringExtra("puzzleUrl"))
        val web = viewsOf(screen.window.decorView, WebView::class.java).single()
        // The screen adds "?_format=html_body" to the page URL before loading it.
        assertEquals("$page?_format=html_body", shadowOf(web).lastLoadedUrl)
        // Fetches the loaded URL over plain HTTP to check that it answers 200 with the expected
        // heading.
        val answer = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        assertEquals(200, answer.responseCode)
        assertTrue(answer.inputStream.reader().readText().contains("<h1>Woordzoeker</h1>"))
    }

    @Test
    fun theOlderBlocksTilesAndThePuzzlesMenuRouteOpenTheNativePlayer() {
        val main = driver.launch()!!
        // The adapter is bound outside any shown list: a holder is created for the block's view
        // type and bound at position 0, so its tiles can be clicked directly.
        val adapter = ContentAdapterFlavored(main)
        adapter.setItems(listOf(Content2(Content2.ContentType.PUZZLE_BLOCK, null, standInUrl, null)))
        val list = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main) }
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        val tiles = mapOf(
            R.id.sudoku to PuzzleType.Sudoku,
            R.id.wordSearch to PuzzleType.WordSearch,
            R.id.crossword to PuzzleType.Crossword,
            R.id.swedishPuzzle to PuzzleType.ArrowWord,
        )
        // Each tap is followed by one settle round before the started player's intent is read.
        // Each tile must map to its own PuzzleType extra.
        tiles.forEach { (tile, type) ->
            holder.itemView.findViewById<android.view.View>(tile).performClick()
            settle(1)
            assertEquals(type, startedActivity(NativePuzzleActivity::class.java).getSerializableExtra(Constants.KEYS.PUZZLE_TYPE))
        }

        // the menu's /puzzles route opens the player without a type: it plays the sudoku of the puzzle service
        CustomLogic.onPuzzlesClicked(main)
        // Builds the player from the intent the menu route started, since that route sets no
        // puzzle type.
        val player = Robolectric.buildActivity(NativePuzzleActivity::class.java, startedActivity(NativePuzzleActivity::class.java))
            .setup().get()
        val view = player.findViewById<FrameLayout>(R.id.puzzleHolder).getChildAt(0) as PuzzleView
        val end = System.currentTimeMillis() + 120_000
        // Settles repeatedly for up to two minutes until the player's view has a controller.
        while (view.controller == null && System.currentTimeMillis() < end) settle(1)
        assertEquals(PuzzleType.Sudoku, view.puzzleType)
        assertNotNull(view.controller)
    }
}
