/*
 * Exercises the newest generation's view models and use cases over one SiteApi built from
 * testAppConfig, with fakes for analytics, read state, consent and ads. Each analytics event, of
 * whichever of the three event families, lands in tracked in call order, and the tests pick events
 * out by type. View models that load on their own are polled with waitFor, which runs the paused
 * main looper between checks. Suspending use cases and the paging source are called inside
 * runBlocking, with their flows collected to the end by toList. JUnit builds a new instance for
 * each test, so tracked and the read-state map start fresh each time.
 */
package nl.elletec.rtlnl.ui

import analytics.AnalyticsService
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.readstate.ReadItem
import app.readstate.ReadStateDao
import app.readstate.ReadStateRepository
import channels.ChannelModels
import com.usabilla.sdk.ubform.Usabilla
import feature.PersonPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import loading.LoadStatus
import loading.LoadingStateType
import loading.RequestType
import network.Endpoint
import network.NetworkHelper
import network.NetworkStateHelper
import nl.elletec.rng.data.testAppConfig
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnl.ui.contact.ContactViewModel
import nl.elletec.rtlnl.ui.developersettings.DeveloperSettingsViewModel
import nl.elletec.rtlnl.ui.developersettings.LumberYard
import nl.elletec.rtlnl.ui.fragmentenlist.FragmentsViewModel
import nl.elletec.rtlnl.ui.latestnews.LatestNewsViewModel
import nl.elletec.rtlnl.ui.program.ProgramViewModel
import nl.elletec.rtlnl.ui.programlist.ProgramListViewModel
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.PersonBlockModel
import nl.elletec.rtnl.core.model.listitem.ProgramHeaderModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import repository.DeveloperSettingsRepository
import resources.ResourceProvider
import result.Resource
import usecase.MenuUseCase
import settings.AppPreferences
import state.UiState
import usecase.ContactUseCase
import usecase.FragmentsListUseCase
import usecase.GetPersonUseCase
import usecase.GetProgramUseCase
import usecase.LatestNewsUseCase
import usecase.SiteApi
import usecase.ProgramListUseCase
import zz.PerformanceProvider

/** The newest generation's pages (contact, latest news, clips, programmes, persons, developer settings) on the stand-in server. */
@RunWith(StandInTestRunner::class)
class NewestPagesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One client for every use case a test builds; its address comes from testAppConfig.
     */
    private val api = SiteApi(OkHttpClient(), testAppConfig(context))
    /**
     * Holds events of all three analytics families in one list; a test filters it with
     * filterIsInstance, or uses single() where exactly one event is expected.
     */
    private val tracked = mutableListOf<Any>()
    /**
     * Each overload appends its event unchanged, so the order in tracked is the order of the track
     * calls.
     */
    private val analytics = object : AnalyticsService {
        override fun track(event: events.AnalyticsEvent) {
            tracked += event
        }

        override fun track(event: tracking.AnalyticsEvent) {
            tracked += event
        }

        override fun track(event: mz.AnalyticsEvent) {
            tracked += event
        }
    }

    /** The read-state store, in memory: "1003" was read. */
    private val readStateDao = object : ReadStateDao {
        // Keyed by content id and seeded with one entry at timestamp 1, so some content already
        // counts as read when a test starts.
        val items = mutableMapOf("1003" to ReadItem("1003", 1L))
        // An unknown id gives an empty list, not null, because listOfNotNull drops the missing
        // entry.
        override suspend fun findItems(id: String): List<ReadItem>? = listOfNotNull(items[id])
        override fun insert(readItem: ReadItem) {
            items[readItem.contentId] = readItem
        }
        // Emits the size once, as it is when getCount is called; later inserts or deletes send no
        // new value.
        override fun getCount(): Flow<Int> = flowOf(items.size)
        override fun deleteBefore(timestamp: Long) {
            // Removes entries strictly older than the given time: deleteBefore(2) drops the seeded
            // item with timestamp 1, while deleteBefore(1) keeps it.
            items.values.removeAll { it.timestamp < timestamp }
        }
    }
    /**
     * One repository over the fake DAO, shared by the clip list, the programme pages and the
     * developer settings, so the last test can check the map itself.
     */
    private val readStates = ReadStateRepository(readStateDao)

    /**
     * Polls up to 300 times: each round first runs what is queued on the paused main looper, then
     * checks, then sleeps 10 ms so background loads can answer; after about 3 s of sleeping the
     * test fails with the given description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    @Test
    fun theContactPageLoadsAndItsViewIsTracked() {
        // No load method is called: the test relies on the view model starting its page load as it
        // is built.
        val viewModel = ContactViewModel(ContactUseCase(api), analytics)
        waitFor("the contact page") { viewModel.pageFlow.value is UiState.Success }

        // The cast holds because waitFor returned only once the value was a Success.
        val page = (viewModel.pageFlow.value as UiState.Success).data
        assertEquals(listOf("Redactie", "Tips"), page.contactUs.map { it.title })
        assertEquals("redactie@newsroom.example", page.contactUs[0].mail)
        assertEquals(listOf("Uitgever"), page.company.map { it.title })

        // single() holds only if loading the page tracked nothing, so this screen view is the one
        // event.
        viewModel.trackScreenView()
        assertEquals(
            tracking.AnalyticsEvent(tracking.EventType.SCREEN_VIEW, tracking.AnalyticsSource.Contact, tracking.EventScreen.MORE),
            tracked.single(),
        )
    }

    @Test
    fun theLatestNewsListPagesUntilItsLastPage() {
        val viewModel = LatestNewsViewModel(
            LatestNewsUseCase(api), analytics, ResourceProvider(context), NoConsent, NoAds, NetworkHelper(context),
        )
        viewModel.loadInitialData()
        // Success alone is not enough: the load state must also be back at IDLE before the item
        // count is read.
        waitFor("the first page") { viewModel.getUiState().value.status == LoadStatus.SUCCESS && !isLoading(viewModel) }
        assertEquals(3, viewModel.getUiState().value.items.size)
        assertTrue(viewModel.getUiState().value.items[1] is VideoTeaserItemModel)

        // Fetches the next page; the wait below expects the 3 items to become 5.
        viewModel.loadItems(RequestType.APPEND)
        waitFor("the second page") { viewModel.getUiState().value.items.size == 5 && !isLoading(viewModel) }
        // The second page was the last: a further append adds nothing.
        viewModel.loadItems(RequestType.APPEND)
        // Only the return to IDLE is awaited; the unchanged count of 5 below shows that the append
        // added nothing.
        waitFor("the append to end") { !isLoading(viewModel) }
        assertEquals(5, viewModel.getUiState().value.items.size)
        assertEquals("Storm trekt over het land", viewModel.getUiState().value.items[0].title)
    }

    /**
     * Any load state other than IDLE, such as a running append, counts as loading.
     */
    private fun isLoading(viewModel: LatestNewsViewModel) = viewModel.loadState.value != RequestType.IDLE

    @Test
    fun theClipsListFollowsItsStationFilterAndTracksIt() {
        val viewModel = FragmentsViewModel(
            ResourceProvider(context), FragmentsListUseCase(api), analytics, usabilla.UsabillaService(context), readStates,
            NetworkHelper(context),
        )
        // The clips load without any call from the test, as the contact page does.
        waitFor("today's clips") { viewModel.videoState.value.state == LoadingStateType.SUCCESS }
        assertEquals(2, viewModel.videoState.value.list.size)
        assertEquals("Vandaag", viewModel.getDayFilters().first().title)
        assertEquals(9, viewModel.getDayFilters().size)

        // first throws NoSuchElementException if no channel has that text, so the test fails
        // before any selection.
        val station = ChannelModels.channels.first { it.text == "rtl z" }
        viewModel.selectChannel(station)
        waitFor("the station's clips") {
            viewModel.videoState.value.state == LoadingStateType.SUCCESS && viewModel.videoState.value.list.map { it.title } == listOf("Beursopening")
        }
        // Takes the first interaction event of the tracking family, passing over any screen views
        // tracked earlier; it must carry the station's label and the station-filter list type.
        val filter = tracked.filterIsInstance<tracking.AnalyticsEvent>().first { it.type == tracking.EventType.INTERACTION }
        assertEquals(station.label, filter.label)
        assertEquals(tracking.EventListType.STATION_FILTER, filter.listType)
        // sentEvents is read on the Usabilla class itself, not on the UsabillaService given to the
        // view model.
        assertTrue("FILTER_GEMIST" in Usabilla.sentEvents)
    }

    @Test
    fun theProgrammeListTracksItsLetterFilter() {
        val usabilla = usabilla.UsabillaService(context)
        val viewModel = ProgramListViewModel(
            ProgramListUseCase(api), analytics, usabilla, NetworkStateHelper(NetworkHelper(context)), PerformanceProvider(),
        )
        // Index 3 is expected to mean the letter B; no wait follows, as the assertions need the
        // events tracked within this call.
        viewModel.selectLetter(3)

        val events = tracked.filterIsInstance<mz.AnalyticsEvent>()
        assertEquals("B", events.first().filter)
        assertEquals(mz.ProgramFilter.FILTER_A_Z, events.first().programFilter)
        // The first mz event holds the letter filter, the last one the screen source for the
        // chosen letter's path.
        assertEquals(mz.AnalyticsSource.Screen("b/allezenders"), events.last().source)
        assertTrue("FILTER_PROGRAMMA" in Usabilla.sentEvents && "SCREEN_VIEW_PROGRAMMA" in Usabilla.sentEvents)
    }

    @Test
    fun aProgrammePageLoadsWithItsPresentersAndReadStates() = runBlocking {
        val useCase = GetProgramUseCase(api, readStates)
        // toList waits for the flow to complete, so this returns only after the load has ended.
        val states = useCase.getProgram("node/4201").toList()
        // The flow first emits Loading and ends with Success.
        assertEquals(Resource.Loading, states.first())
        val rows = (states.last() as Resource.Success).data
        assertEquals("Avondjournaal", (rows[0] as ProgramHeaderModel).programTitle)
        val persons = rows[1] as PersonBlockModel
        assertEquals(listOf("Anna de Vries", "Bram Jansen"), persons.personList.map { it.name })
        // 77 is the same person key the paging test below loads.
        assertEquals(77, persons.videoContentKey)
        // Read state comes from readStates: the video row is unread, the article row read.
        assertFalse((rows[2] as VideoTeaserItemModel).isRead)
        assertTrue((rows[3] as ArticleTeaserItemModel).isRead)

        // An unknown node ends the flow in Error instead of Success.
        assertTrue(useCase.getProgram("node/9999").toList().last() is Resource.Error)
    }

    @Test
    fun aProgrammePageViewIsTrackedUnderItsTitle() {
        // The "url" entry of the SavedStateHandle is the page path the view model loads, with no
        // further call.
        val viewModel = ProgramViewModel(
            GetProgramUseCase(api, readStates), SavedStateHandle(mapOf("url" to "node/4201")), analytics,
            usabilla.UsabillaService(context), NetworkStateHelper(NetworkHelper(context)),
        )
        // ui.UiState is a different type from the state.UiState the contact test uses.
        waitFor("the programme page") { viewModel.uiState.value is ui.UiState.Success }
        val view = tracked.filterIsInstance<tracking.AnalyticsEvent>().first()
        assertEquals(tracking.EventType.SCREEN_VIEW, view.type)
        assertEquals(tracking.AnalyticsSource.Title("Avondjournaal"), view.source)
    }

    @Test
    fun aPersonsVideosComePageByPage() = runBlocking {
        val source = PersonPagingSource(GetPersonUseCase(api), 77)
        // Refresh with key null asks for the first page, at most 10 items, no placeholders: 2
        // items come back with next key 1; Append with key 1 then gives the last page, whose null
        // next key ends paging.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(2, first.data.size)
        assertEquals(1, first.nextKey)
        val second = source.load(PagingSource.LoadParams.Append(1, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Interview met de minister"), second.data.map { (it as VideoTeaserItemModel).title })
        assertEquals(null, second.nextKey)

        // With no person key the source answers with an empty page, not an error.
        val none = PersonPagingSource(GetPersonUseCase(api), null).load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertTrue((none as PagingSource.LoadResult.Page).data.isEmpty())
    }

    @Test
    fun theMenuComesWithItsPaths() = runBlocking {
        // single() needs exactly one emission, so this flow sends no Loading before its Success;
        // usecase.Resource is a different type from result.Resource above.
        val menu = (MenuUseCase(api).menu().toList().single() as usecase.Resource.Success).data
        val news = menu.first { it.title == "Secties" }.submenuItems.first { it.title == "Nieuws" }
        assertEquals("/nieuws", news.endpointUrl)
        // The Nieuws item navigates to the section destination, with its path as the endpoint.
        assertEquals(R.id.nav_section, news.navigationId)
    }

    @Test
    fun theDeveloperSettingsStoreTheEndpointAndRestartTheApp() {
        val preferences = AppPreferences(context)
        val viewModel = DeveloperSettingsViewModel(readStates, preferences, DeveloperSettingsRepository(context), LumberYard())
        // Before any choice the selected endpoint is Production.
        assertEquals("Production", viewModel.selectedEndpoint)

        viewModel.setEndpoint(Endpoint.STAGING)
        // The choice is stored: reading it back with Production as the default gives Staging.
        assertEquals("Staging", preferences.getEndpoint("Production"))
        // Setting the endpoint starts an activity at once; nextStartedActivity gives its intent,
        // or null if none was started.
        val restart = shadowOf(context as android.app.Application).nextStartedActivity
        // The intent clears the task, so the app comes back without its old back stack.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        viewModel.clearReadState()
        // Clearing may finish later, so the test polls until the fake DAO's map is empty.
        waitFor("the read state to clear") { readStateDao.items.isEmpty() }
    }

    /**
     * Consent is always refused: the property and the function give the same flow, fixed at false,
     * and both show calls do nothing.
     */
    private object NoConsent : consent.ConsentService {
        override val consentState: StateFlow<Boolean> = MutableStateFlow(false)
        override val consentText = "Geef toestemming voor advertenties"
        override fun consentState(): StateFlow<Boolean> = consentState
        override fun showConsent(activity: androidx.fragment.app.FragmentActivity) = Unit
        override fun showConsentSettings(activity: androidx.fragment.app.FragmentActivity) = Unit
    }

    /**
     * The ad slot composes nothing, so list screens render without ads.
     */
    private object NoAds : ads.AdManager {
        override val adProvider = object : ads.AdProvider {
            @androidx.compose.runtime.Composable
            override fun AdSlot(modifier: androidx.compose.ui.Modifier, position: Int) = Unit
        }
    }
}
