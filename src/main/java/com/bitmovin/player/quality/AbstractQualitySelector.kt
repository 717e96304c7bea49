/*
 * Keeps, for one renderer type, a list of qualities built from the track group the player has
 * selected, and switches between them by writing track selection overrides. Analytics callbacks
 * drive it. A track change rebuilds the quality list through updateQualities, and an input format
 * change of the matching type flows through setCurrentFormat to onQualityChanged. selectQuality
 * works the other way, from an id to an override and then to onCurrentQualityChanged. Callbacks
 * only arrive once attach has registered the listeners, and after dispose the resolver and format
 * callbacks do nothing.
 */
package com.bitmovin.player.quality

import android.os.Handler
import android.util.Pair
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.core.SourceBase
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.support.PlayerUtils
import com.bitmovin.player.support.TrackLabelHelper
import com.bitmovin.player.trackselection.AdaptiveTrackSelection
import com.bitmovin.player.trackselection.CodecTrackSelector
import java.util.Collections
import java.util.UUID

/**
 * Generic over the quality type E. defaultQuality also serves as the "auto" quality, set by reset
 * and by selectQuality("auto").
 */
internal abstract class AbstractQualitySelector<E : Quality>(
    rendererType: Int,
    private val defaultQuality: E,
    protected val eventEmitter: PlayerEventListener,
    protected val sourceProvider: SourceRegistry,
    protected val playerConfig: ConfigService,
    protected val exoPlayer: PlayerEngine,
    protected val trackSelector: CodecTrackSelector,
    protected val trackSelectionFactory: ExoTrackSelection.Factory,
    private val mainHandler: Handler
) : Disposable {
    /**
     * Track type this selector serves. It is passed to findRendererIndex and compared with the
     * fixed values in the analytics callbacks.
     */
    private val rendererType: Int
    /**
     * Set last in dispose, so the reset inside dispose still runs normally. It is checked by the
     * resolver, the format callbacks and updateTrackGroup.
     */
    private var disposed = false

    /**
     * Track group whose formats currently make up qualities. A change to it is what triggers a
     * rebuild.
     */
    protected var selectedTrackGroup: TrackGroup? = null
    /**
     * Quality requested through selectQuality, or defaultQuality after reset or an "auto" request.
     * It is not the quality reported as playing, which lastQuality holds.
     */
    protected var currentQuality: E? = null
    /**
     * Quality of the last format reported as playing, passed as the previous value to
     * onQualityChanged.
     */
    protected var lastQuality: E? = null
    /**
     * Last format given to setCurrentFormat, kept so repeated reports of the same format are
     * dropped.
     */
    protected var currentFormat: Format? = null

    /**
     * updateQualities replaces this with a new list rather than editing it in place. reset clears
     * whichever list is current.
     */
    protected var qualities: MutableList<E> = ArrayList()

    protected abstract val playingFormat: Format?
    protected abstract fun isSupportedId(id: String?): Boolean
    protected abstract fun onQualityChanged(previous: E?, current: E?)
    protected abstract fun onCurrentQualityChanged(previous: E?, current: E?)
    protected abstract val isEnabled: Boolean
    protected abstract fun onFormatSelected(source: SourceBase?, format: Format)
    /**
     * Formats for which this returns true are passed to onFormatSelected and left out of
     * qualities.
     */
    protected abstract fun shouldHandleFormat(trackGroup: TrackGroup, index: Int, format: Format): Boolean
    protected abstract fun createQualityFromFormat(format: Format): E
    protected abstract fun resolveLabel(label: String?): String?
    protected abstract fun createQualityWithLabel(source: E, label: String?): E

    /**
     * Given the default index the adaptive selection picked, this returns another index in the
     * same group, or -1 to keep the default. Example: if selectedFormat has id "a", "a" is a known
     * quality and resolveLabel("a") gives "b", it returns the index of the format with id "b", or
     * -1 if the group has none.
     */
    protected val groupIndexResolver: AdaptiveTrackSelection.IndexSelector = object : AdaptiveTrackSelection.IndexSelector {
        override fun select(trackGroup: TrackGroup, groupIndex: Int, defaultIndex: Int): Int {
            if (disposed) return -1
            if (!isEnabled) return -1
            // Return unset if not a known quality
            val selectedFormat = trackGroup.c(defaultIndex)
            // Formats outside qualities, such as ones routed to onFormatSelected, keep the
            // default.
            if (findQualityById(selectedFormat.id) == null) return -1

            val resolvedLabel = resolveLabel(selectedFormat.id)
            if (resolvedLabel == null) return -1

            // Only select if the available tracks do not match our desired label
            if (!resolvedLabel.equals(selectedFormat.id)) {
                return indexOfTrackGroup(trackGroup, resolvedLabel)
            }

            return -1
        }
    }

    /**
     * Kept as a field so dispose can unregister the same instance that attach registered.
     */
    private val playlistTransitionListener = EventListener<PlayerEvent.PlaylistTransition> { onPlaylistTransition(it) }

    private val analyticsListener: AnalyticsListener = object : AnalyticsListener {
        override fun onVideoInputFormatChanged(eventTime: EventTime, format: Format?, decoderReuseEvaluation: DecoderReuseEvaluation?) {
            // 2 is the video track type
            if (this@AbstractQualitySelector.rendererType == 2 && !disposed) {
                onFormatChanged(eventTime, format)
            }
        }

        override fun onAudioInputFormatChanged(eventTime: EventTime, format: Format?, decoderReuseEvaluation: DecoderReuseEvaluation?) {
            // 1 is the audio track type
            if (this@AbstractQualitySelector.rendererType == 1 && !disposed) {
                onFormatChanged(eventTime, format)
            }
        }

        // Takes the first group that matches this renderer type and passes the second check, or
        // null. The list is only rebuilt when the group differs, so repeated track events with the
        // same group keep the current qualities.
        override fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {
            var selectedGroup: TrackGroup? = null
            for (group in tracks.b()) {
                if (group.d() == this@AbstractQualitySelector.rendererType && group.f()) {
                    selectedGroup = group.b()
                    break
                }
            }
            if (!PlayerUtils.equalsSafe(this@AbstractQualitySelector.selectedTrackGroup, selectedGroup)) {
                this@AbstractQualitySelector.selectedTrackGroup = selectedGroup
                updateQualities(selectedGroup)
            }
        }
    }

    /**
     * Runs after all property initializers above, so qualities exists when reset clears it.
     * Overrides of reset and onInitialize run here, before any subclass property is initialized.
     */
    init {
        this.rendererType = rendererType

        reset()

        onInitialize()
    }

    /**
     * Unregisters first so no callback arrives while state is being reset.
     */
    override fun dispose() {
        exoPlayer.removeAnalyticsListener(analyticsListener)
        eventEmitter.off(playlistTransitionListener)

        reset()

        disposed = true
    }

    /**
     * Hook for subclasses, called once from the constructor after reset.
     */
    protected open fun onInitialize() {

    }

    /**
     * Without this registration no track or format updates reach the selector. The reset
     * afterwards starts from an empty quality list.
     */
    protected open fun attach() {
        exoPlayer.addAnalyticsListener(analyticsListener)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class.java, playlistTransitionListener)

        reset()
    }

    protected open fun reset() {
        currentFormat = null
        selectedTrackGroup = null
        currentQuality = defaultQuality
        lastQuality = null
        qualities.clear()
    }

    /**
     * Applies a quality by id. A null id, an id not in qualities, the id already current, or an id
     * with no matching track all return without change.
     */
    protected open fun selectQuality(id: String?) {
        if (id == null) {
            return
        }

        // rendererIndex is -1 when the player has no renderer of this type.
        val rendererIndex = findRendererIndex(exoPlayer, rendererType)
        // Without mapped track info nothing changes, including for "auto".
        val mappedTrackInfo: MappedTrackInfo = trackSelector.getCurrentMappedTrackInfo() ?: return
        val trackGroups: TrackGroupArray = mappedTrackInfo.f(rendererIndex)

        // "auto" matches in any case. Overrides for this renderer type are replaced with ones
        // listing every track of their group, and overrides of other types are left alone.
        if (id.equals("auto", ignoreCase = true)) {
            val parameters = trackSelector.getParameters()
            val parametersBuilder = parameters.a()

            // Open the overrides of this renderer type to every track of their group
            val trackSelectionOverrides = parameters.D.values.d()
            for (selectionOverride in trackSelectionOverrides) {
                if (selectionOverride.b() != rendererType) {
                    continue
                }

                // The override lists every index in 0 until selectionOverride.f.f, for example 0,
                // 1 and 2 when that value is 3.
                parametersBuilder.H(
                    TrackSelectionOverride(
                        selectionOverride.f,
                        (0 until selectionOverride.f.f).toList()
                    )
                )
            }

            trackSelector.setParameters(parametersBuilder.A())
            // Only currentQuality moves here. lastQuality waits for a format report.
            setCurrentQuality(defaultQuality)
            return
        }

        // Check if the target is a real quality id
        val targetQuality = findQualityById(id) ?: return
        // The local copy allows a smart cast after the null check. Ids are compared, so a rebuilt
        // quality object with the same id still counts as current.
        val currentQuality: E? = this.currentQuality
        if (currentQuality != null && targetQuality.id.equals(currentQuality.id)) {
            return
        }

        // first is the group's position in trackGroups and second is the track's index within that
        // group.
        val targetTrack = findTrackAndIndex(trackGroups, id) ?: return

        val parametersBuilder = trackSelector.getParameters().a()
        // Restricts that group to the single matching track.
        parametersBuilder.H(
            TrackSelectionOverride(
                trackGroups.b(targetTrack.first),
                Collections.singletonList(targetTrack.second)
            )
        )

        trackSelector.setParameters(parametersBuilder.A())
        setCurrentQuality(targetQuality)
    }

    /**
     * Assigns a new list built from the group, and a null group gives an empty list. Example: a
     * group with three formats where shouldHandleFormat is true for one yields two qualities and
     * one onFormatSelected call.
     */
    protected open fun updateQualities(selectedTrackGroup: TrackGroup?) {
        val trackGroupQualities = ArrayList<E>()
        if (selectedTrackGroup == null) {
            qualities = trackGroupQualities
            return
        }

        for (i in 0 until selectedTrackGroup.f) {
            val format = selectedTrackGroup.c(i)

            if (shouldHandleFormat(selectedTrackGroup, i, format)) {
                onFormatSelected(sourceProvider.nextSource, format)
            } else {
                trackGroupQualities.add(toQuality(format))
            }
        }

        qualities = trackGroupQualities
    }

    /**
     * Called after a playlist transition. It takes the group of the first supported selection, or
     * null, and rebuilds qualities only when that group differs.
     */
    private fun updateTrackGroup(trackSelections: TrackSelectionArray) {
        if (disposed) {
            return
        }

        val selectedTrack = findSelectedTrack(trackSelections)
        var newTrackGroup: TrackGroup? = null
        if (selectedTrack != null) {
            newTrackGroup = selectedTrack.trackGroup
        }

        if (!PlayerUtils.equalsSafe(selectedTrackGroup, newTrackGroup)) {
            selectedTrackGroup = newTrackGroup
            updateQualities(newTrackGroup)
        }
    }

    /**
     * Linear scan where the first match wins if ids repeat. A null id never matches a quality
     * whose id is non-null.
     */
    protected open fun findQualityById(id: String?): E? {
        for (quality in qualities) {
            if (quality.id.equals(id)) {
                return quality
            }
        }
        return null
    }

    /**
     * Example: if the created quality has label "720p" but TrackLabelHelper gives "HD" for the
     * next source's config, the quality is rebuilt with "HD". If both labels are equal, the
     * created quality is returned as is.
     */
    protected open fun toQuality(format: Format): E {
        val quality = createQualityFromFormat(format)
        val source: Source? = sourceProvider.nextSource
        val sourceLabel = TrackLabelHelper.getLabel(source?.config, quality)

        return if (!PlayerUtils.equalsSafe(sourceLabel, quality.label)) {
            createQualityWithLabel(quality, sourceLabel)
        } else {
            quality
        }
    }

    /**
     * Returns the first non-null selection whose selected format's sample MIME type passes
     * isSupportedId. Null entries and entries without a selected format are skipped.
     */
    private fun findSelectedTrack(trackSelections: TrackSelectionArray): TrackSelection? {
        for (i in 0 until trackSelections.a) {
            val trackSelection: ExoTrackSelection = trackSelections.a(i) as ExoTrackSelection? ?: continue

            val selectedFormat: Format = trackSelection.selectedFormat ?: continue

            if (isSupportedId(selectedFormat.sampleMimeType)) {
                return trackSelection
            }
        }

        return null
    }

    /**
     * An equal quality is ignored, so onCurrentQualityChanged fires only on a real change.
     */
    private fun setCurrentQuality(newQuality: E) {
        if (PlayerUtils.equalsSafe(currentQuality, newQuality)) {
            return
        }

        val oldQuality: E? = currentQuality
        currentQuality = newQuality
        onCurrentQualityChanged(oldQuality, newQuality)
    }

    /**
     * Reads the playing format now but applies it through mainHandler. setCurrentFormat then runs
     * later on that handler's thread, with the value captured at the transition.
     */
    private fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        val trackSelections = exoPlayer.currentTrackSelections
        if (findSelectedTrack(trackSelections) == null) {
            // No supported track is selected
            return
        }

        // Refresh the track group and qualities for the new playlist item
        updateTrackGroup(trackSelections)

        val trackFormat = playingFormat
        mainHandler.post { refreshFormat(trackFormat) }
    }

    /**
     * A repeated format is dropped. A null format yields a null quality, which is reported as a
     * change from the last quality.
     */
    protected open fun setCurrentFormat(format: Format?) {
        if (PlayerUtils.equalsSafe(format, currentFormat)) {
            return
        }

        val quality = if (format == null) null else toQuality(format)
        val oldQuality: E? = lastQuality
        currentFormat = format

        setLastQuality(oldQuality, quality)
    }

    /**
     * Always notifies, even when both qualities are equal. The format check in setCurrentFormat is
     * the only filter.
     */
    private fun setLastQuality(oldQuality: E?, newQuality: E?) {
        lastQuality = newQuality

        onQualityChanged(oldQuality, newQuality)
    }

    /**
     * Passes the format on only when the two EventTime fields compared here are equal. Otherwise
     * the event is ignored.
     */
    private fun onFormatChanged(eventTime: EventTime, format: Format?) {
        if (eventTime.g != eventTime.c)
            return

        setCurrentFormat(format)
    }

    private fun refreshFormat(format: Format?) {
        setCurrentFormat(format)
    }

    companion object {

        @JvmStatic
        fun findTrackAndIndex(trackGroupArray: TrackGroupArray, id: String?): Pair<Int, Int>? {
            for (i in 0 until trackGroupArray.f) {
                val index = indexOfTrackGroup(trackGroupArray.b(i), id)
                if (index >= 0) {
                    return Pair(i, index)
                }
            }

            return null
        }

        @JvmStatic
        protected fun indexOfTrackGroup(trackGroup: TrackGroup, id: String?): Int {
            for (i in 0 until trackGroup.f) {
                val format = trackGroup.c(i)
                val formatId = format.id
                if (formatId != null && formatId.equals(id)) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        protected fun findRendererIndex(exoPlayer: PlayerEngine, trackType: Int): Int {
            for (i in 0 until exoPlayer.getRendererCount()) {
                if (exoPlayer.getRendererType(i) == trackType) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        protected fun randomId(): String {
            return UUID.randomUUID().toString()
        }
    }
}
