package nl.elletec.rtlnieuws

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import nl.elletec.rng.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/*
 * Driving the program's screens in Robolectric (with a paused main looper): start the main screen, let the
 * loads from the stand-in server settle, find views and Compose nodes, scroll a Compose list.
 */

/** Runs the main looper (and the stand-in server's answers) for the given number of quarter seconds. */
fun settle(quarters: Int = 20) = repeat(quarters) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    Thread.sleep(20)
}

/** The program's main screen, started and settled. */
fun startMainScreen(): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

/** Every view of the given class in the tree under [root]. */
fun <T> viewsOf(root: View, type: Class<T>): List<T> =
    (if (type.isInstance(root)) listOf(type.cast(root)) else emptyList()) +
        (if (root is ViewGroup) (0 until root.childCount).flatMap { viewsOf(root.getChildAt(it), type) } else emptyList())

/** The Compose nodes on screen, after a layout pass (Robolectric lays Compose out again only when asked). */
fun composeNodes(root: View): List<SemanticsNode> = viewsOf(root, RootForTest::class.java).flatMap {
    it.measureAndLayoutForTest()
    it.semanticsOwner.getAllSemanticsNodes(false)
}

/**
 * Scrolls the first scrollable Compose list under [root] item by item until a node matches; [onEach] sees the
 * screen at each item. Gives the matching node, or null at the list's end.
 */
fun scrollComposeList(root: View, onEach: () -> Unit = {}, match: (SemanticsNode) -> Boolean = { false }): SemanticsNode? {
    var index = 0
    while (true) {
        composeNodes(root).firstOrNull(match)?.let { return it }
        val list = composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } ?: return null
        if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index++) }.isFailure) return null
        settle(2)
        composeNodes(root)
        onEach()
    }
}

/** The next activity the program started of the given class (others started before it are passed over). */
fun startedActivity(type: Class<*>): Intent {
    val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
    while (true) {
        val next = app.nextStartedActivity ?: throw AssertionError("${type.name} was not started")
        if (next.component?.className == type.name) return next
    }
}
