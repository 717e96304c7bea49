/*
 * Drives frame playback over a timeline and publishes the current frame through frame. setTimeLine
 * calls play, which seeks to currentIndex and schedules AdvanceTask to run every second after a
 * one-second delay; each run advances currentIndex and calls seek. A graph touch stops playback
 * and seeks to the touched item, and the release resumes playback. updateLoadingProgress sets
 * maxIndex, which caps seeking in RADAR mode.
 */
package nl.elletec.radargraph.ui.view.scrubber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import graph.GraphTouchEvent
import kotlinx.coroutines.launch
import mode.ViewMode
import progress.LoadingProgress
import java.util.Timer
import z30.k_2

class ScrubberViewModel @ds.a_2 constructor() : ViewModel() {

    private var maxIndex: Int = 0
    private var timer: Timer? = null
    private var isPlaying = false
    private var viewMode = ViewMode.RADAR

    private val _frame = MutableLiveData<k_2>()
    val frame: LiveData<k_2> = _frame

    internal var currentIndex: Int = 0
    internal var timeLine: List<k_2> = emptyList()

    fun onGraphTouch(graphTouchEvent: GraphTouchEvent) {
        when (graphTouchEvent) {
            is GraphTouchEvent.Touched -> {
                stopPlayback()
                val item = graphTouchEvent.item
                // An item that is not in timeLine gives -1; seek then stores -1 and posts no
                // frame.
                currentIndex = timeLine.indexOf(item)
                seek(timeLine.indexOf(item))
            }
            GraphTouchEvent.Released -> {
                play()
            }
        }
    }

    fun stopPlayback() {
        isPlaying = false
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        stopPlayback()
        super.onCleared()
    }

    /**
     * Does nothing while already playing, so repeated calls from setTimeLine or a touch release
     * leave a single timer running.
     */
    fun play() {
        if (!isPlaying) {
            seek(currentIndex)
            isPlaying = true
            viewModelScope.launch {
                timer = Timer().also {
                    it.schedule(AdvanceTask(this@ScrubberViewModel), 1000, 1000)
                }
            }
        }
    }

    /**
     * After this call, seek returns early on the empty timeline until setTimeLine supplies new
     * data.
     */
    fun reset() {
        maxIndex = 0
        currentIndex = 0
        stopPlayback()
        timeLine = emptyList()
    }

    fun seek(index: Int) {
        if (timeLine.isEmpty()) return

        val newIndex = when {
            // In RADAR mode the index is capped at the last loaded frame, maxIndex - 1. For example,
            // with maxIndex 3, seek(5) shows frame 2.
            index >= maxIndex && viewMode == ViewMode.RADAR -> maxIndex - 1
            else -> index
        }

        currentIndex = newIndex

        // When maxIndex is 0 in RADAR mode, every index maps to -1, so no frame is posted until
        // loading progress arrives.
        if (newIndex != -1 && timeLine.size > newIndex) {
            _frame.m(timeLine[newIndex])
        }
    }

    fun setTimeLine(timeLine: List<k_2>) {
        this.timeLine = timeLine
        play() // start playing when the data is available.
    }

    fun updateLoadingProgress(loadingProgress: LoadingProgress) {
        // Radar playback is limited to the frames loaded so far.
        maxIndex = loadingProgress.loadedFrames
    }
}
