/*
 * Tests ReadStateRepository on an in-memory Room database and the cleanup worker that deletes old
 * read markers. Saves are awaited by polling observeCount until the expected row count appears.
 * The worker is built by hand from WorkerParameters and the same database, and its doWork is
 * called directly. Afterwards the repository is queried to see which items survived.
 */
package nl.elletec.rng.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.readstate.ReadItem
import app.readstate.ReadStateRepository
import com.google.common.util.concurrent.Futures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import nl.elletec.rng.data.local.AppDatabase
import nl.elletec.rng.data.local.CleanReadStateWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReadStateTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Each test instance gets a fresh in-memory database, which is closed after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = ReadStateRepository(database.readStateDao())

    @After
    fun close() = database.close()

    @Test
    fun readItemsOlderThan30DaysAreCleanedByTheWeeklyWorker() = runBlocking {
        val now = System.currentTimeMillis()
        // 31 days is past the 30-day limit named in the test; 2 days is within it. The first item
        // must be removed and the second kept.
        repository.saveItem(ReadItem("old", now - TimeUnit.DAYS.toMillis(31)))
        repository.saveItem(ReadItem("recent", now - TimeUnit.DAYS.toMillis(2)))
        waitForCount(2)
        assertTrue(repository.isArticleRead("old"))

        // Calls doWork directly on the Default dispatcher, so no WorkManager scheduling is
        // involved. The test expects Result.success().
        val result = withContext(Dispatchers.Default) { cleanWorker().doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        assertFalse(repository.isArticleRead("old"))
        assertTrue(repository.isArticleRead("recent"))
        assertEquals(1, repository.observeCount().first())
    }

    @Test
    fun markingAnItemAgainKeepsOneRow() = runBlocking {
        repository.saveItem(ReadItem("a", 1L))
        repository.saveItem(ReadItem("a", 2L))
        repository.saveItem(ReadItem("b", 3L))
        waitForCount(2)
        assertFalse(repository.isArticleRead("c"))
    }

    /**
     * Polls up to 100 times at 20 ms intervals. It then asserts once, so a timeout fails with the
     * actual count.
     */
    private suspend fun waitForCount(count: Int) {
        repeat(100) {
            if (repository.observeCount().first() == count) return
            Thread.sleep(20)
        }
        assertEquals(count, repository.observeCount().first())
    }

    private fun cleanWorker(): CleanReadStateWork {
        val executor = Executors.newSingleThreadExecutor()
        val done = Futures.immediateVoidFuture()
        // Arguments in order: random id, no input, no tags, run attempt 0, generation 0, a
        // single-thread executor, Dispatchers.Default, a task executor, a factory that creates no
        // worker, and progress and foreground updaters that return an already-finished future.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                override fun createWorker(c: android.content.Context, name: String, p: WorkerParameters) = null
            },
            { _, _, _ -> done }, { _, _, _ -> done },
        )
        return CleanReadStateWork(context, params, database)
    }
}
