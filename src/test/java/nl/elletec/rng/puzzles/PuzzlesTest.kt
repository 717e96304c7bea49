package nl.elletec.rng.puzzles

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltavex.android.puzzleplayer.PuzzleType
import com.caltavex.android.puzzleplayer.PuzzleView
import nl.elletec.rng.Constants
import nl.elletec.rng.ContentKind
import nl.elletec.rng.CustomLogic
import nl.elletec.rng.R
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.adapters.ContentAdapterFlavored
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.scrollComposeList
import nl.elletec.rtlnieuws.settle
import nl.elletec.rtlnieuws.standInUrl
import nl.elletec.rtlnieuws.startMainScreen
import nl.elletec.rtlnieuws.startedActivity
import nl.elletec.rtlnieuws.viewsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.net.HttpURLConnection
import java.net.URL
import nl.elletec.rng.PuzzleActivity as NativePuzzleActivity

/**
 * The puzzles as the program reaches them: the home section's puzzle block opens the site's puzzle page in
 * the web puzzle screen; the older puzzle block's tiles and the puzzles menu route open the native player.
 */
@RunWith(StandInTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PuzzlesTest {

    @Test
    fun aTileOfTheHomeSectionsPuzzleBlockOpensItsPageOnTheSite() {
        val main = startMainScreen()
        main.openLink(standInUrl, ContentKind.SECTION)
        settle()
        val tile = scrollComposeList(main.window.decorView) {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("puzzle") == true
        }
        assertNotNull("the home section shows the puzzle block", tile)
        tile!!.config[SemanticsActions.OnClick].action!!.invoke()

        val started = startedActivity(PuzzleActivity::class.java)
        val page = standInUrl + "puzzels/woordzoeker"
        assertEquals(page, started.getStringExtra("puzzleUrl"))
        val screen = Robolectric.buildActivity(PuzzleActivity::class.java, started).setup().get()
        settle(4)
        val web = viewsOf(screen.window.decorView, WebView::class.java).single()
        assertEquals("$page?_format=html_body", shadowOf(web).lastLoadedUrl)
        val answer = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        assertEquals(200, answer.responseCode)
        assertTrue(answer.inputStream.reader().readText().contains("<h1>Woordzoeker</h1>"))
    }

    @Test
    fun theOlderBlocksTilesAndThePuzzlesMenuRouteOpenTheNativePlayer() {
        val main = startMainScreen()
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
        tiles.forEach { (tile, type) ->
            holder.itemView.findViewById<android.view.View>(tile).performClick()
            settle(1)
            assertEquals(type, startedActivity(NativePuzzleActivity::class.java).getSerializableExtra(Constants.KEYS.PUZZLE_TYPE))
        }

        // the menu's /puzzles route opens the player without a type: it plays the sudoku of the puzzle service
        CustomLogic.onPuzzlesClicked(main)
        val player = Robolectric.buildActivity(NativePuzzleActivity::class.java, startedActivity(NativePuzzleActivity::class.java))
            .setup().get()
        val view = player.findViewById<FrameLayout>(R.id.puzzleHolder).getChildAt(0) as PuzzleView
        repeat(60) { if (view.controller == null) settle(1) }
        assertEquals(PuzzleType.Sudoku, view.puzzleType)
        assertNotNull(view.controller)
    }
}
