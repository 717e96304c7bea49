// Stand-in for the media itself (no stream is decoded here): what the stand-in player renderer knows about a
// stream url, as a real player would learn it from the manifest: its length, or that it is live (with a
// one-hour time-shift window), or that fetching it fails. A stream nobody described is on demand with an
// unknown length.
package standin

import java.util.concurrent.ConcurrentHashMap

object StandInMedia {
    class Info(val durationSeconds: Double, val live: Boolean, val failure: Throwable? = null)

    private val infos = ConcurrentHashMap<String, Info>()

    @JvmStatic
    fun describe(url: String, durationSeconds: Double, live: Boolean = false) {
        infos[url] = Info(durationSeconds, live)
    }

    @JvmStatic
    fun fail(url: String, failure: Throwable) {
        infos[url] = Info(0.0, false, failure)
    }

    @JvmStatic
    fun of(url: String): Info? = infos[url]

    @JvmStatic
    fun clear() = infos.clear()
}
