/*
 * Loads news content through ContentClient: nodes, sections, premium XHTML, the menu, the entity
 * queue and breaking messages. The menu, the entity queue, the latest node analytics and the ids
 * of breaking messages already shown are kept as strings in SharedPreferences. Menu and queue are
 * read from disk when the object is built and put into StateFlows. fetchMenu and fetchQueue then
 * refresh those flows on an IO coroutine scope and write the result back to disk. For breaking
 * messages, fetchBreakingMessage must succeed before shouldShowBreakingMessage can return true,
 * and markBreakingMessageShown clears the message again.
 */
package nl.elletec.rng.service

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import app.subscriptions.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import nl.elletec.rng.data.api.client.ContentClient
import nl.elletec.rng.data.entity.Analytics
import nl.elletec.rng.data.entity.BreakingMessage
import nl.elletec.rng.data.entity.EntityQueue
import nl.elletec.rng.data.entity.Menu
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.data.entity.XhtmlContent
import nl.elletec.rng.utils.Utils
import nl.elletec.rtlnieuws.R
import io.reactivex.Single
import timber.log.Timber
import scheduler.RxSchedulers

class ContentService(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val contentClient: ContentClient,
    private val gson: Gson,
    private val followService: SubscriptionManager,
) {

    // Shared preference keys
    companion object {
        private const val MENU = "menu"
        private const val ENTITY_QUEUE = "entityQueue"
        /**
         * Stores the ids of breaking messages already shown, as strings in one string set.
         */
        private const val BREAKING_MESSAGES = "shownBreakingMessages"
        /**
         * Holds only the analytics of the most recently fetched node that had any; each new one
         * overwrites the last.
         */
        private const val ANALYTICS = "analytics"
    }

    /**
     * Filled from SharedPreferences while the object is constructed, so the disk read runs on the
     * constructing thread; it stays null until a menu has been saved once.
     */
    private val menuState = MutableStateFlow(getDiskMenu())
    val menuFlow: StateFlow<Menu?> = menuState

    private val queueState = MutableStateFlow(getDiskEntityQueue())
    val queueFlow: StateFlow<EntityQueue?> = queueState

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** In memory only, so it starts false for every new instance; set once a section has arrived. */
    private var homepageWasFetchedOnce = false

    /**
     * Returns null when no menu was ever saved, otherwise deserialises the JSON written by
     * putDiskMenu.
     */
    private fun getDiskMenu(): Menu? {
        val menuString = sharedPreferences.getString(MENU, null)
        if (menuString == null) return null

        return gson.fromJson(menuString, Menu::class.java)
    }

    private fun getDiskEntityQueue(): EntityQueue? {
        val menuString = sharedPreferences.getString(ENTITY_QUEUE, null)

        return menuString?.let { gson.fromJson(it, EntityQueue::class.java) }
    }

    private fun putDiskMenu(menu: Menu) {
        val menuString = gson.toJson(menu)
        sharedPreferences.edit().putString(MENU, menuString).apply()
    }

    private fun putDiskEntityQueue(queue: EntityQueue) {
        val queueString = gson.toJson(queue)
        sharedPreferences.edit().putString(ENTITY_QUEUE, queueString).apply()
    }

    /**
     * Returns without saving when the node or its analytics is null, so readAnalytics keeps
     * returning the analytics stored before.
     */
    private fun putAnalytics(node: Node?) {
        if (node == null || node.analytics == null) return
        val analyticsString = gson.toJson(node.analytics)
        sharedPreferences.edit().putString(ANALYTICS, analyticsString).apply()
    }

    /**
     * Set by fetchBreakingMessage only for a message not yet shown, and cleared by
     * markBreakingMessageShown; it lives in memory only.
     */
    private var breakingMessage: BreakingMessage? = null

    /**
     * Adding an id that is already present leaves the stored set unchanged.
     */
    fun markBreakingMessageShown(messageId: Int) {
        breakingMessage = null
        val ids = messageId.toString()
        sharedPreferences.getStringSet(BREAKING_MESSAGES, HashSet())!!.let {
            // The set returned by getStringSet must not be modified, so a copy is stored
            val set: MutableSet<String> = HashSet(it)
            set.add(ids)
            sharedPreferences.edit()
                .putStringSet(BREAKING_MESSAGES, set)
                .apply()
        }
    }

    /**
     * The doOnSuccess step runs before subscribers receive the message, so
     * shouldShowBreakingMessage already reflects it when they do. For example, if the set holds
     * "12" and the message id is 12, breakingMessage is not updated.
     */
    fun fetchBreakingMessage(): Single<BreakingMessage> =
        contentClient.getBreakingMessage("json", "2")
            .compose(RxSchedulers.singleTransformer())
            .doOnSuccess { breakingMessage: BreakingMessage ->
                val messagesShown =
                    sharedPreferences.getStringSet(BREAKING_MESSAGES, HashSet())!!
                if (!messagesShown.contains(breakingMessage.id.toString())) {
                    this.breakingMessage = breakingMessage
                }
            }

    /**
     * Saves the node's analytics as a side effect, so readAnalytics returns them after this call.
     */
    suspend fun fetchNode(url: String): Node? {
        val jsonUrl = Utils.addFormatAndVersionIfNeeded(url, "json")
        val result: Node? = contentClient.getNode(jsonUrl)
        putAnalytics(result)
        return result
    }

    suspend fun fetchSection(url: String): Section? {
        val jsonUrl = Utils.addFormatAndVersionIfNeeded(url, "json")
        // also runs for a null result too, so the flag becomes true after any call that returns
        // without throwing.
        return contentClient.getSection(jsonUrl).also { homepageWasFetchedOnce = true }
    }

    fun wasHomepageFetchedOnce(): Boolean = homepageWasFetchedOnce

    /**
     * Errors are logged together with the json url and then emitted again unchanged, so callers
     * still receive the failure.
     */
    fun fetchPremiumContent(url: String): Single<XhtmlContent> {
        val jsonUrl = Utils.addFormatAndVersionIfNeeded(url, "json")
        return contentClient.getXhtmlContent(jsonUrl)
            .compose(RxSchedulers.singleTransformer())
            .onErrorResumeNext { throwable: Throwable ->
                Timber.e(throwable, "Error while fetching node : %s", jsonUrl)
                Single.error(throwable)
            }
    }

    fun readAnalytics(): Analytics? =
        sharedPreferences.getString(ANALYTICS, null)?.let {
            gson.fromJson(it, Analytics::class.java)
        }

    /**
     * True only when a pending message exists, it has a title, and followService reports no login;
     * while logged in, this returns false.
     */
    fun shouldShowBreakingMessage(): Boolean =
        breakingMessage?.let {
            it.title != null && !followService.isLoggedIn()
        } == true

    fun getBreakingMessage(): BreakingMessage? = breakingMessage

    /** The menu held now, else the one last saved (the old screens read it at once). */
    fun getMenu(): Menu? = menuState.value ?: getDiskMenu()

    /** The entity queue held now, else the one last saved. */
    fun getEntityQueue(): EntityQueue? = queueState.value ?: getDiskEntityQueue()

    /**
     * Returns at once; the result arrives later through menuFlow. If anything throws, the error is
     * logged and the previous state is kept.
     */
    fun fetchMenu() {
        scope.launch {
            try {
                val pageOfPages = context.getString(R.string.menu_path)
                val menu = contentClient.getMenu(pageOfPages, "json", "2")
                // A null menu is published to menuState but not written to disk, so getMenu then
                // falls back to the saved copy.
                menuState.value = menu
                menu?.let { putDiskMenu(it) }
            } catch (e: Exception) {
                Timber.e(e.message.toString())
            }
        }
    }

    fun fetchQueue() {
        scope.launch {
            try {
                val pageOfQueue = context.getString(R.string.entity_queue_path)
                val queue = contentClient.getQueue(pageOfQueue, "json", "2")
                // A null queue leaves both the flow and the disk copy as they were.
                queue?.let {
                    queueState.value = it
                    putDiskEntityQueue(it)
                }
            } catch (e: Exception) {
                Timber.e("Error during fetching entity queue")
            }
        }
    }
}
