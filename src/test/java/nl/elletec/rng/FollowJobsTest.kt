/*
 * Checks following a tag or an author from an article, and reminders handed in by another app,
 * each seen on the older follow settings page. Every test first registers a new install with a
 * push token through firebaseIssuesToken and leaves the app. It then opens an article or hands in
 * an intent, acts, and reads the settings page on a fresh start. followSettings leaves the app
 * after reading, so the next launch in the same test starts anew and shows what was kept from the
 * run before.
 */
package nl.elletec.rng

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import androidx.fragment.app.FragmentActivity
import nl.elletec.rng.follow.ui.FollowAuthorDialog
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.settle
import nl.elletec.rtlnieuws.viewsOf
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Following a tag and an author from their articles, and reminders, from the program's start. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class FollowJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    /** A new install that Firebase has given its push token [token]; the user has left the app again. */
    private fun registered(token: String): ProgramDriver = driver.apply {
        launch()
        // The token reaches the app's messaging service while the app runs, before the user
        // leaves.
        firebaseIssuesToken(context, token)
        leave()
    }

    /** The older settings page (the more menu's "Volgen en herinneringen") of a new start, once loaded. */
    private fun followSettingsPage(): Activity {
        // Leaving first makes the page that of a new start, whatever screen was open before.
        driver.leave()
        driver.launch()
        driver.tap(driver.current!!, "MEER")
        val page = driver.tap(driver.current!!, "Volgen en herinneringen")!!
        // Sport appearing is taken as the page having loaded; the following settle() then runs any
        // work still queued.
        driver.settleUntil { driver.texts(page).contains("Sport") }
        settle()
        return page
    }

    /** The older settings page's texts; the user leaves it again. */
    private fun followSettings(): List<String> = driver.texts(followSettingsPage()).also { driver.leave() }

    /** The follow switch in the row of the article's tag [tag]. */
    private fun tagSwitch(article: Activity, tag: String): Switch =
        viewsOf(driver.findText(article.window.decorView, tag)!!.parent as View, Switch::class.java).first()

    @Test
    fun aTagFollowedFromItsArticleIsListedInTheSettingsAndUnfollowedAgain() {
        val article = registered("stand-in-token-tag").launch("/nieuws/artikel/1004")!!
        val follow = tagSwitch(article, "Klimaat")
        assertFalse(follow.isChecked)
        follow.performClick()
        // settle() lets the follow request finish before the settings page is read.
        settle()
        assertTrue(followSettings().contains("Onderwerpen (1)"))

        // followSettings left the app, so this opens the article on a new start.
        val again = driver.launch("/nieuws/artikel/1004")!!
        val unfollow = tagSwitch(again, "Klimaat")
        // The switch starts on, so the follow made in the run before is shown when the article is
        // reopened.
        assertTrue("the article shows the tag followed", unfollow.isChecked)
        unfollow.performClick()
        settle()
        // After unfollowing, the settings show their empty text rather than a count.
        assertTrue(followSettings().contains("Je volgt nog geen onderwerpen."))
    }

    @Test
    fun anAuthorFollowedFromTheColumnsAuthorBoxIsListedInTheSettingsAndUnfollowedAgain() {
        val column = registered("stand-in-token-author").launch("/nieuws/artikel/1008")!!
        driver.tap(driver.current!!, "Volg updates")
        // Tapping follow opens a FollowAuthorDialog over the column, found among the activity's
        // fragments.
        assertTrue((column as FragmentActivity).supportFragmentManager.fragments.any { it is FollowAuthorDialog })
        assertTrue(followSettings().contains("Columnisten (1)"))

        val again = driver.launch("/nieuws/artikel/1008")!!
        driver.tap(again, "Ontvolgen")
        // Unfollowing turns the button back to its follow text.
        assertTrue(driver.texts(again).contains("Volg updates"))
        // With the author unfollowed, the page shows the same empty text as with no tag followed.
        assertTrue(followSettings().contains("Je volgt nog geen onderwerpen."))
    }

    @Test
    fun aReminderHandedToTheAppIsSetAndListedAmongTheReminders() {
        registered("stand-in-token-reminder")
        // another app hands the program a programme's reminder through its launcher
        val launcher = Intent(driver.context, driver.launcher).putExtra("subscriptionsList", arrayOf("programma_late_night"))
        driver.open(launcher)
        assertTrue(followSettings().contains("herinneringen (1)"))
    }

    @Test
    fun theRemindersBlockOpensOnItsFoldButtonAndShowsTheReminder() {
        registered("stand-in-token-reminder-open")
        driver.open(Intent(driver.context, driver.launcher).putExtra("subscriptionsList", arrayOf("programma_late_night")))
        val page = followSettingsPage()
        assertTrue(driver.texts(page).contains("herinneringen (1)"))
        // Folded, the block shows only its heading with the count, not the reminder's name.
        assertFalse(driver.texts(page).contains("Late Night"))
        val block = driver.findText(page.window.decorView, "herinneringen (1)")!!.parent as View
        // single() requires exactly one ImageButton in the block, the fold button, and fails
        // otherwise.
        viewsOf(block, ImageButton::class.java).single().performClick()
        settle()
        assertTrue(driver.texts(page).contains("Late Night"))
    }
}
