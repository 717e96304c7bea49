/*
 * Hosts a WebView inside the PlayerView that loads a bundled HTML player UI and forwards player
 * events to it as JavaScript `fireEvent` calls. The page URL carries CSS and JS URLs from the
 * player's style config as query parameters, and a `PlayerJsBridge` is exposed to the page under a
 * fixed label. Events wait in a queue until the page reports readiness through `uiReady()`, and
 * are then delivered in arrival order. `init` must build the handler maps before `setPlayer`
 * attaches them. `setPlayer` swaps listeners between players and reloads the page, and `release`
 * tears everything down.
 */
package com.bitmovin.player.eventhandling

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.extensions.runOnMainThread
import com.bitmovin.player.extensions.urlEncodeString
import com.bitmovin.player.json.Providers
import com.bitmovin.player.util.ComponentFactory
import com.bitmovin.player.util.DeviceUtils
import com.bitmovin.player.util.ScopeProviderImpl
import com.bitmovin.player.util.SchedulerFactory
import com.bitmovin.player.ui.CustomMessageHandler
import com.google.android.gms.cast.framework.CastContext
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.reflect.KClass
import kotlinx.serialization.encodeToString

@Suppress("StaticFieldLeak", "FunctionName", "SameParameterValue")
internal class PlayerWebUi(private val playerView: PlayerView) : UiEventListener {

    /**
     * The created WebView may be null, so every later use of `webView` is null-checked and simply
     * does nothing without one.
     */
    private val webViewProvider: ComponentFactory = SchedulerFactory.create()
    private var webView: WebView? = webViewProvider.createWebView(playerView.context)

    /**
     * Handlers in `onEventHandlers` are attached to the Player, while those in `offEventHandlers`
     * are attached to the PlayerView.
     */
    private val onEventHandlers = HashMap<KClass<out Event>, ((originalEvent: Event) -> Unit)>()
    private val offEventHandlers = HashMap<KClass<out Event>, ((originalEvent: Event) -> Unit)>()

    /**
     * A FIFO queue of events held back until the page is ready. It is synchronized because events
     * can be added while `flushEventCue` drains it.
     */
    private val eventCue = Collections.synchronizedList(ArrayList<Event>())

    private var player: Player? = null
    private var jsBridge: PlayerJsBridge? = null

    private var playerUiJs = EMPTY_STRING
    private var playerUiCss = EMPTY_STRING
    private var supplementalPlayerUiCss = EMPTY_STRING

    private var uiReady = false
    /**
     * Page sizes reported through `setUiSizes`, used by `getTopOffset` and `getBottomOffset`. Both
     * stay 0.0 until the page reports.
     */
    private var uiWidth = 0.0
    private var uiHeight = 0.0

    init {
        webView?.apply {
            // eliminate white background
            this.background = null
            this.setBackgroundColor(Color.TRANSPARENT)

            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            playerView.addView(this)

            // JavaScript must be enabled for the bridge and for `fireEvent` calls to run in the
            // page.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
        }

        // Fills both handler maps, then attaches the fullscreen handlers to the PlayerView.
        registerCastListeners()
        attachUiListeners()

        // This needs to be after the previous two calls to properly register callbacks on the player
        this.setPlayer(playerView.player)
    }

    /**
     * Does nothing until the page is ready. Otherwise it removes events from the head one by one,
     * so they reach the page in the order they were queued.
     */
    private fun flushEventCue() {
        if (uiReady) {
            while (eventCue.size > 0) {
                val event = eventCue.removeAt(0)
                emitEventToGui(event)
            }
        }
    }

    private fun createJsBridge(): PlayerJsBridge? {
        // Returns null when there is no player, which `addJsInterface` treats as clearing the
        // bridge.
        return player?.let {
            PlayerJsBridge(
                it,
                playerView,
                this,
                it,
                ScopeProviderImpl()
            )
        }
    }

    private fun attachPlayerListeners() {
        player?.let { player ->
            onEventHandlers.forEach {
                player.on(it.key, it.value)
            }
        }
    }

    private fun registerCastListeners() {
        onEventHandlers.clear()
        // Generic forwarding handlers are registered first, so the cast and ad handlers below
        // replace any generic entry for the same class.
        registerListeners(onEventHandlers, EventUtils.getAllEvents())

        onEventHandlers[PlayerEvent.CastStarted::class] = {
            var event = it as PlayerEvent.CastStarted
            if (event.deviceName == null) {
                // A missing device name is replaced with a fallback, keeping the original
                // timestamp. A Ready event always follows the cast event.
                event = PlayerEvent.CastStarted("remote device")
                event.timestamp = it.timestamp
            }
            sendEvent(event)
            sendEvent(PlayerEvent.Ready())
        }

        onEventHandlers[PlayerEvent.CastStopped::class] = {
            sendEvent(it)
            sendEvent(PlayerEvent.Ready())
        }

        onEventHandlers[PlayerEvent.CastWaitingForDevice::class] =  {
            var event = it as PlayerEvent.CastWaitingForDevice
            if (event.castPayload.deviceName == null) {
                event = event.copy(event.castPayload.copy(deviceName = "remote device"))
                event.timestamp = it.timestamp
            }
            sendEvent(event)
        }

        // The UI is made INVISIBLE for the duration of an ad break and shown again when it
        // finishes.
        onEventHandlers[PlayerEvent.AdBreakStarted::class] = {
            webView?.visibility = View.INVISIBLE
            sendEvent(it)
        }

        onEventHandlers[PlayerEvent.AdBreakFinished::class] = {
            webView?.visibility = View.VISIBLE
            sendEvent(it)
        }

        offEventHandlers.clear()
        registerListeners(offEventHandlers, EventUtils.getFullscreenEvents())
    }

    private fun loadPlayerUi() {
        player?.let { player ->
            player.config.styleConfig.playerUiCss.takeIf { EventUtils.isValidUrl(it) }?.let {
                playerUiCss = it
            }

            player.config.styleConfig.supplementalPlayerUiCss.takeIf { EventUtils.isValidUrl(it) }?.let {
                supplementalPlayerUiCss = it
            }

            player.config.styleConfig.playerUiJs.takeIf { EventUtils.isValidUrl(it) }?.let {
                playerUiJs = it
            }
        }

        webView?.let { webView ->
            val uiCss = "?uicss=${urlEncodeString(playerUiCss)}"
            val uiJs = "&uijs=${urlEncodeString(playerUiJs)}"
            val supplementalUiCss = "&supplementaluicss=${urlEncodeString(supplementalPlayerUiCss)}"
            // Each value is URL-encoded. With empty fields the result is the asset URL followed by
            // `?uicss=&uijs=&supplementaluicss=`.
            val playerUiUrl = "$PLAYER_UI_ASSET$uiCss$uiJs$supplementalUiCss"

            // On SDK 17 or lower, the WebView is switched to software rendering.
            if (DeviceUtils.getSdkVersion() <= 17) {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            // Replaces the bridge under the fixed label, disposing the previous one, so every load
            // gets a bridge bound to the current player.
            addJsInterface(webView, createJsBridge(), JS_BRIDGE_IDENTIFIER)

            runOnMainThread(webView.handler) {
                loadUrl(webView, playerUiUrl)
            }
        }
    }

    /**
     * The WebView's bottom edge minus the page height. For example, top 0, height 600 and uiHeight
     * 80 give 520.
     */
    fun getBottomOffset(): Double = webView?.let { it.top + it.height - uiHeight } ?: 0.0

    fun callRequestUiSizes() = callJs("requestUiSizes();")

    override fun setUiSizes(width: Double, height: Double) {
        uiWidth = width
        uiHeight = height
    }

    /**
     * Readiness is set before flushing so that `emitEventToGui` calls go through. Sizes are
     * requested after the queue is delivered.
     */
    override fun uiReady() {
        uiReady = true

        flushEventCue()

        callRequestUiSizes()
    }

    private fun detachPlayerListeners() {
        player?.let { player ->
            onEventHandlers.forEach {
                player.off(it.key, it.value)
            }
        }
    }

    fun setPlayer(player: Player?) {
        // Passing the same instance is a no-op. Otherwise listeners are detached from the old
        // player before the field changes, because detaching uses the field.
        if (this.player == player) return

        detachPlayerListeners()

        this.player = player

        player?.let {
            attachPlayerListeners()

            // A player that is already casting gets a synthetic CastStarted event. It uses the
            // current session's device name, or the fallback name if there is none.
            if (it.isCasting) {
                val sessionManager = CastContext.getSharedInstance(playerView.context)
                    .sessionManager

                val deviceName = sessionManager.currentCastSession?.castDevice?.friendlyName
                    ?: "remote device"

                sendEvent(PlayerEvent.CastStarted(deviceName))
            }
        }

        // The page is reloaded on every real change, including a change to null.
        loadPlayerUi()
    }

    /**
     * The WebView's top plus the page height, for example 0 + 80 = 80. It is 0.0 without a
     * WebView.
     */
    fun getTopOffset(): Double = webView?.let { it.top + uiHeight } ?: 0.0

    fun isWebViewVisible(): Boolean = webView?.visibility == View.VISIBLE

    override fun onUnsupportedUiVersionDetected() {
        // The throw is posted to the view's message queue, so it is raised there and not inside
        // this callback.
        playerView.post {
            throwUnsupportedUi()
        }
    }

    private fun emitEventToGui(event: Event) {
        val handlerContents = Providers.json
            .encodeToString(event)

        val handlerName = EventUtils.getHandlerName(event)
        // The JSON payload is URL-encoded and quoted, giving a call of the form `fireEvent(name,
        // payload);`.
        val jsCall = "fireEvent(${EventUtils.quoteString(handlerName)}, ${EventUtils.quoteString(urlEncodeString(handlerContents))});"
        callJs(jsCall)

        EventUtils.getLogger().debug("emitEventToGui. calling: $jsCall with: $handlerContents")
    }

    /**
     * After release, `webView` is null, so later `callJs` and visibility calls do nothing. Because
     * `uiReady` is false, later events only queue.
     */
    fun release() {
        detachPlayerListeners()

        detachUiListeners()

        uiReady = false

        webView?.let {
            playerView.removeView(it)
            it.destroy()
            webView = null
        }

        jsBridge?.dispose()
        jsBridge = null

        playerUiJs = EMPTY_STRING
        playerUiCss = EMPTY_STRING
        supplementalPlayerUiCss = EMPTY_STRING
    }

    /**
     * Hiding uses GONE, unlike the INVISIBLE used during ad breaks.
     */
    fun setWebViewVisible(isVisible: Boolean) {
        webView?.let {
            runOnMainThread(it.handler) {
                applyWebViewVisibility(it, isVisible)
            }
        }
    }

    fun setCustomMessageHandler(handler: CustomMessageHandler?) {
        webView?.let {
            // The label is always cleared first. When the handler or its interface is null, the
            // WebView is left without one and is not handed to the handler.
            addJsInterface(it, handler?.javascriptInterface, CUSTOM_MESSAGE_HANDLER_IDENTIFIER)
            handler?.javascriptInterface ?: return@let
            handler.setWebView(it)
        }
    }

    private fun sendEvent(event: Event) {
        // An event is sent at once only when the page is ready and nothing is queued. Otherwise it
        // is appended, so new events never overtake queued ones.
        if (uiReady && eventCue.size <= 0) {
            emitEventToGui(event)
        } else {
            eventCue.add(event)
        }
    }

    private fun callJs(jsCall: String) {
        // Nothing runs when there is no WebView or it has no handler yet.
        webView?.handler?.let {
            runOnMainThread(it) { sendJsToWebView(this, jsCall) }
        }
    }

    private fun addJsInterface(webView: WebView, bridge: Any?, label: String) {
        webView.removeJavascriptInterface(label)

        // Only a null or `PlayerJsBridge` value under the bridge label replaces `jsBridge`, and
        // the old one is disposed first.
        val isJsBridge = bridge == null || bridge is PlayerJsBridge

        if (isJsBridge && label == JS_BRIDGE_IDENTIFIER) {
            jsBridge?.dispose()
            jsBridge = bridge as PlayerJsBridge?
        }

        bridge?.also {
            webView.addJavascriptInterface(it, label)
        }
    }

    /**
     * Maps each given event class to a handler that only forwards the event through `sendEvent`.
     */
    private fun registerListeners(
        listeners: MutableMap<KClass<out Event>, ((originalEvent: Event) -> Unit)>,
        eventClasses: List<KClass<out Event>>
    ) = eventClasses.forEach {
        listeners[it] = { event ->
            this.sendEvent(event)
        }
    }

    private fun attachUiListeners() = offEventHandlers.forEach {
        playerView.on(it.key, it.value)
    }

    private fun detachUiListeners() = offEventHandlers.forEach {
        playerView.off(it.key, it.value)
    }

    companion object {
        private const val JS_BRIDGE_IDENTIFIER = "Android"
        private const val CUSTOM_MESSAGE_HANDLER_IDENTIFIER = "BMPCustomMessageHandler"
        private const val EMPTY_STRING = ""
        private const val PLAYER_UI_ASSET = "file:///android_asset/player-ui.html"
        private const val EXCEPTION_UNSUPPORTED_UI =
            "Unsupported Bitmovin Player UI used. Please use any Bitmovin Player UI 3.x."

        private fun sendJsToWebView(player: PlayerWebUi, jsCall: String) {
            val webView = player.webView ?: run {
                EventUtils.getLogger().debug("sendJsToWebView. webView is null, so the js can not be send")
                return
            }

            // On SDK 19 and above, `evaluateJavascript` is used. Older versions run the call as a
            // `javascript:` URL.
            if (DeviceUtils.getSdkVersion() >= 19) {
                webView.evaluateJavascript(jsCall, null)
            } else {
                webView.loadUrl("javascript:$jsCall")
            }
        }

        private fun applyWebViewVisibility(webView: WebView, isVisible: Boolean) {
            webView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        @Suppress("NOTHING_TO_INLINE")
        private inline fun loadUrl(webView: WebView, playerUiUrl: String) {
            webView.loadUrl(playerUiUrl)
        }

        private fun throwUnsupportedUi(): Unit = throw IllegalStateException(EXCEPTION_UNSUPPORTED_UI)
    }
}
