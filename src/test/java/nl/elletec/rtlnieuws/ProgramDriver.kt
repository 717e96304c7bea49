package nl.elletec.rtlnieuws

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import android.widget.VideoView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.fragment.NavHostFragment
import nl.elletec.rng.activity.IntroActivity
import nl.elletec.rng.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the program in Robolectric as Android and a user would, for the start command (AppLauncher) and the
 * start tests: it starts the launcher activity of the manifest, brings up each activity that the program
 * starts (only those the manifest declares, as Android does), plays the part of the media player for video
 * views, and on the intro taps its skip button, as a user who skips the intro does. Use it inside a test run
 * by [StandInTestRunner], with the looper PAUSED.
 */
class ProgramDriver(private val log: (String) -> Unit = {}) {
    val context: Application = ApplicationProvider.getApplicationContext()

    /** The activity last resumed: the one on screen. */
    var current: Activity? = null
        private set

    /** The activities brought up since the last [leave], by class. */
    val started = mutableListOf<Class<*>>()
    private val controllers = mutableListOf<ActivityController<Activity>>()

    /** The activities brought up since the last [leave], finished ones too. */
    val screens: List<Activity> get() = controllers.map { it.get() }
    private val prepared = mutableSetOf<VideoView>()

    val launcher: Class<*>? = run {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        context.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo?.name
            ?.let { runCatching { Class.forName(it) }.getOrNull() }
    }

    init {
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { current = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    /**
     * Starts the launcher activity (with [link] as its data: a link tapped, a path taken on the stand-in site)
     * and runs the program until its screen settles; from the intro it goes on as a user who skips it, after
     * [onIntro] has seen it. Gives the activity on screen.
     */
    fun launch(link: String? = null, onIntro: (Activity) -> Unit = {}): Activity? {
        val intent = Intent(context, launcher ?: return null)
        if (link != null) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(if (link.startsWith("/")) standInUrl.trimEnd('/') + link else link)
        }
        start(intent)
        val screen = settle()
        if (screen !is IntroActivity) return screen
        onIntro(screen)
        val skip = screen.findViewById<View>(R.id.skipButton)
        log("tap: ${(skip as? TextView)?.text}")
        skip.performClick()
        return settle()
    }

    /**
     * The user leaves the app: every activity it started ends; the process stays. The work under way (pages
     * loading) is let finish on the main looper, so that nothing of it lands after a test.
     */
    fun leave() {
        controllers.forEach { it.close() }
        controllers.clear()
        started.clear()
        repeat(10) {
            idle(100)
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val target = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() } ?: return
        // as Android: an activity that the manifest does not declare is not started
        context.packageManager.resolveActivity(intent, 0) ?: throw ActivityNotFoundException(
            "Unable to find explicit activity class ${intent.component!!.flattenToShortString()}; have you declared this activity in your AndroidManifest.xml?")
        log("started: ${target.name}${intent.data?.let { " ($it)" } ?: ""}")
        started += target
        controllers += Robolectric.buildActivity(target as Class<Activity>, intent).setup()
    }

    /** Starts [intent] as Android would (a notification tapped, another app's link) and runs the program until it settles. */
    fun open(intent: Intent): Activity? {
        start(intent)
        return settle()
    }

    /**
     * Taps the row that shows [text] in the drop-down list open on screen (a search field's suggestions, a
     * spinner's choices), as the list reports a tap to its listener; then lets the program settle.
     */
    fun tapInDropDown(text: String): Activity? {
        val popup = shadowOf(context).latestPopupWindow ?: throw AssertionError("no drop-down open")
        return tapInList(popup.contentView, text)
    }

    /** Taps the row that shows [text] in the list of the dialog open on screen (a picker's choices). */
    fun tapInDialog(text: String): Activity? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: throw AssertionError("no dialog open")
        return tapInList(dialog.window!!.decorView, text)
    }

    private fun tapInList(content: View, text: String): Activity? {
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        val list = viewsOf(content, AbsListView::class.java).first()
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { viewsOf(it, TextView::class.java).any { t -> t.text?.toString() == text } }
            ?: throw AssertionError("\"$text\" is not in the list")
        val position = list.getPositionForView(row)
        log("tap: $text")
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        return settle()
    }

    /** The view on screen under [root] that shows [text]; its lists are scrolled down until it is laid out. */
    fun findText(root: View, text: String): TextView? {
        repeat(20) {
            onScreen(root, text)?.let { return it }
            val lists = viewsOf(root, RecyclerView::class.java).filter { it.canScrollVertically(1) && it.isShown }
            if (lists.isEmpty()) return null
            lists.forEach { it.scrollBy(0, it.height / 2) }
            idle(100)
            root.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        }
        return null
    }

    private fun onScreen(view: View, text: String): TextView? = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { onScreen(view.getChildAt(it), text) }
        else -> null
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Runs the main looper, bringing up the activities that the program starts itself, until none has been
     * started for start.settle.ms (5 s).
     */
    private fun settle(): Activity? {
        val app = shadowOf(context)
        val settle = System.getProperty("start.settle.ms")?.toLongOrNull() ?: 5000L
        var quiet = 0L
        while (quiet < settle) {
            idle(250)
            Thread.sleep(50)
            quiet += 250
            current?.let { prepareVideos(it.window.decorView) }
            app.nextStartedActivity?.let { next ->
                start(next)
                quiet = 0L
            }
        }
        return current
    }

    /** Taps [view] as a user does and runs the program until its screen settles; gives the activity on screen. */
    fun tap(view: View): Activity? {
        log("tap: ${(view as? TextView)?.text ?: view.javaClass.simpleName}")
        view.performClick()
        return settle()
    }

    /**
     * Runs the program as [launch] does (the stand-in server answers on its own threads) until [done] holds,
     * for at most [seconds] of real time; gives the activity on screen.
     */
    fun until(seconds: Int = 15, done: () -> Boolean): Activity? {
        settleUntil(seconds.toLong(), done)
        return current
    }

    /**
     * Robolectric's VideoView decodes nothing: where Android's media player would have prepared a video view's
     * clip, the view's listener gets a player prepared with a 3-second clip, once.
     */
    private fun prepareVideos(view: View) {
        if (view is VideoView && view.isAttachedToWindow && view !in prepared) {
            val shadow = shadowOf(view)
            val uri = shadow.videoURIString?.let(Uri::parse) ?: return
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(view.context, uri), ShadowMediaPlayer.MediaInfo(3000, 0))
            val player = MediaPlayer().apply { setDataSource(view.context, uri); prepare() }
            prepared += view
            shadow.onPreparedListener?.onPrepared(player)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { prepareVideos(view.getChildAt(it)) }
    }

    /**
     * The user taps what shows [label] on screen (a text or a content description): the nearest clickable view
     * or Compose node that holds it, once it shows. Then the program runs until its screen settles; gives the activity on screen.
     */
    fun tapWhenShown(label: String): Activity? {
        waitUntil("something on screen shows \"$label\"") {
            val screen = current!!.also { draw(it) }.window.decorView
            tapView(screen, label) || tapCompose(screen, label)
        }
        log("tap: $label")
        return settle()
    }

    /**
     * Runs the main looper until [condition] holds: the stand-in server answers on its own threads, which on a
     * busy machine can take long; fails only after a minute, saying [what] it waited for.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        check(settleUntil(60, condition)) { "waited a minute for: $what" }
    }

    private fun tapView(view: View, label: String): Boolean {
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return false
        if ((view as? TextView)?.text?.toString() == label || view.contentDescription?.toString() == label) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return target?.performClick() != null
        }
        return view is ViewGroup && (0 until view.childCount).any { tapView(view.getChildAt(it), label) }
    }

    private fun tapCompose(root: View, label: String): Boolean {
        val owners = mutableListOf<ViewRootForTest>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(Rect())) return
            if (v is ViewRootForTest) owners += v
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        for (owner in owners) {
            owner.measureAndLayoutForTest()
            var node: SemanticsNode? = findNode(owner.semanticsOwner.unmergedRootSemanticsNode) {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
            } ?: continue
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: continue
            return true
        }
        return false
    }

    private fun findNode(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { findNode(it, match) }
    /** Runs the program (the main looper and the activities it starts) until its screen settles; gives the one on screen. */
    fun settleScreen(): Activity? = settle()

    /**
     * Runs the main looper until [done] holds (at most [seconds] of real time: work on other threads, such as a
     * coroutine's delay or a load, takes real time); gives whether it came to hold.
     */
    fun settleUntil(seconds: Long = 15, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < until) {
            if (done()) return true
            idle(100)
            Thread.sleep(50)
            current?.let { prepareVideos(it.window.decorView) }
            shadowOf(context).nextStartedActivity?.let { start(it) }
        }
        return done()
    }

    /** The windows on screen: the dialogs shown over [activity], newest first, then its own. */
    fun roots(activity: Activity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + activity.window.decorView

    /** Types [text] into the first text field of [activity]'s Compose screen, then lets the screen settle. */
    fun type(activity: Activity, text: String) {
        val field = roots(activity).flatMap { composeRoots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** The views of the given class on [activity]'s screen (attached, shown or not). */
    fun <T : View> views(activity: Activity, type: Class<T>): List<T> = viewsOf(activity.window.decorView, type)

    private fun textViews(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        viewsOf(view, ViewRootForTest::class.java).onEach { it.measureAndLayoutForTest() }

    /** The id of the destination the main screen's navigation shows. */
    fun destination(main: Activity): Int =
        ((main as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentBackStackEntry!!.destination.id

    /** Draws [activity]'s window as the screen shows it now; a Compose view lays out its latest state first. */
    fun draw(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    fun picture(activity: Activity, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { draw(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts on [activity]'s screen (drawn first), of its views and Compose views. */
    fun texts(activity: Activity): List<String> {
        draw(activity)
        return texts(activity.window.decorView)
    }

    /** The texts shown under [view] (a dialog's window, say). */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // a Compose view: its own texts, then those of the Android views it holds
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode) +
            (0 until (view as ViewGroup).childCount).flatMap { texts(view.getChildAt(it)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts that a Compose view shows, from its semantics as accessibility reads them. */
    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            .filter { it.isNotBlank() } + node.children.flatMap { composeTexts(it) }

    /**
     * Taps what shows [text] on [activity]'s screen, as a user's finger would: the view showing it (or the
     * nearest clickable view around it) or the Compose node that takes the click, on the dialogs shown and the
     * activity's window; else the view its lists show once scrolled down to it. Then runs the program until its
     * screen settles, and gives the activity on screen.
     */
    fun tap(activity: Activity, text: String): Activity? {
        draw(activity)
        if (!roots(activity).any { tapView(it, text) || tapCompose(it, text) }) {
            var target: View = checkNotNull(findText(activity.window.decorView, text)) {
                "nothing on screen shows \"$text\": ${texts(activity)}"
            }
            while (!target.isClickable && target.parent is View) target = target.parent as View
            target.performClick()
        }
        log("tap: $text")
        return settle()
    }

    /**
     * Scrolls [list] item by item from its top to its end as a user does, letting the program run at
     * each step (items that load further pages do so); [onEach] sees each item's view holder once it is
     * laid out.
     */
    fun scrollThrough(list: RecyclerView, onEach: (RecyclerView.ViewHolder) -> Unit) {
        var position = 0
        while (position < (list.adapter?.itemCount ?: 0)) {
            // the row goes to the top even when it already shows at the very edge (a row of no height)
            (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            idle(250)
            list.findViewHolderForAdapterPosition(position)?.let(onEach)
            position++
        }
    }
}
