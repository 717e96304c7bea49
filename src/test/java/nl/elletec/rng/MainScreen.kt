package nl.elletec.rng

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import nl.elletec.rng.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen, started as the splash hands on to it, once it has settled. */
fun startMainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

/**
 * Runs the main looper in steps of 250 ms (the stand-in server answers on its own threads): until [done] holds
 * (at most 15 s), or for 5 s of looper time when there is nothing to wait for.
 */
fun settle(done: (() -> Boolean)? = null) {
    val until = System.currentTimeMillis() + 15_000
    var steps = 0
    while (System.currentTimeMillis() < until) {
        if (done == null) {
            if (steps++ >= 20) return
        } else if (done()) {
            return
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }
}

/** The first view of the given type under this one, depth first. */
inline fun <reified T : View> View.find(): T? = find(T::class.java)

fun <T : View> View.find(type: Class<T>): T? {
    if (type.isInstance(this)) return type.cast(this)
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
    return null
}
