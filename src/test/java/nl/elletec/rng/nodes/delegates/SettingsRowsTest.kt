/*
 * Puts the colour-mode switch row and the grey divider row into a RecyclerView through an
 * AdapterDelegatesManager and a ListDelegationAdapter. Clicking the switch must turn on dark mode,
 * store it in AppConfig's preferences and post two events on a private EventBus. This test class
 * subscribes to that bus and records what is posted. A second test checks view types: distinct
 * types for the two rows, and a failure for a content type no delegate handles.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.Switch
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import nl.elletec.rng.RngApplication
import nl.elletec.rng.events.ColormodeChangedEvent
import nl.elletec.rng.events.DniResultsClickedEvent
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings list's own rows, joined the way the program's list adapters join delegates. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A bus of its own, so only this test's subscribers see the switch's events.
     */
    private val bus = EventBus.builder().build()
    /**
     * A Firebase app is initialized only if none exists, then AppConfig reads and writes the
     * "settings" preferences that the switch must update.
     */
    private val config = run {
        if (FirebaseApp.getApps(activity).isEmpty()) {
            FirebaseApp.initializeApp(activity, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build())
        }
        AppConfig(activity, activity.getSharedPreferences("settings", Context.MODE_PRIVATE), Gson())
    }
    private val manager = AdapterDelegatesManager<List<Content2>>()
        .addDelegate(ColormodeSwitchAdapterDelegate(activity, bus, config))
        .addDelegate(GreyDividerAdapterDelegate(activity))
    private val rows = listOf(
        Content2(Content2.ContentType.SETTINGS_COLORMODE_SWITCH, null, "/settings", NieuwsStyleSheet()),
        Content2(Content2.ContentType.GREY_DIVIDER, null, "/settings", NieuwsStyleSheet()),
    )
    private val posted = mutableListOf<Any>()

    /**
     * Both handlers append to one list, so the order of posting can be asserted.
     */
    @Subscribe fun on(event: ColormodeChangedEvent) { posted += event }
    @Subscribe fun on(event: DniResultsClickedEvent) { posted += event }

    /**
     * darkModeOn is static on RngApplication, so it is reset to keep later tests in light mode.
     */
    @After
    fun lightAgain() {
        RngApplication.darkModeOn = false
    }

    @Test
    fun theColourModeSwitchTurnsDarkModeOnStoresItAndTellsTheScreens() {
        RngApplication.darkModeOn = false
        bus.register(this)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = ListDelegationAdapter(manager).apply { items = rows }
        activity.setContentView(list)
        // Runs pending main-looper work so the list lays out and the first holder exists.
        shadowOf(Looper.getMainLooper()).idle()
        val switch = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Switch>(R.id.darkModeSwitch)
        assertFalse(switch.isChecked)

        switch.performClick()
        // Advances the paused main looper by 300 ms so work the click posted with a delay also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertTrue(RngApplication.darkModeOn)
        assertTrue(config.preferences.getBoolean("darkModeOn", false))
        assertEquals(2, posted.size)
        // The colour-mode event must come first, then the results-click event.
        assertTrue(posted[0] is ColormodeChangedEvent && posted[1] is DniResultsClickedEvent)
    }

    @Test
    fun eachRowTypeGetsItsOwnViewAndAnUnknownTypeNone() {
        val switchType = manager.getItemViewType(rows, 0)
        val dividerType = manager.getItemViewType(rows, 1)
        assertTrue(switchType != dividerType)
        val unknown = listOf(Content2(Content2.ContentType.NODE_TITLE, null, "/x", NieuwsStyleSheet()))
        // No delegate accepts NODE_TITLE, and the manager answers with a NullPointerException
        // rather than a view type.
        val failed = runCatching { manager.getItemViewType(unknown, 0) }
        assertTrue(failed.exceptionOrNull() is NullPointerException)
    }
}
