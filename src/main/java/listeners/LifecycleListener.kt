package listeners

/** A session listener that follows the screen's lifecycle: paused, resumed and destroyed with it. */
interface LifecycleListener {
    fun onPause()
    fun onResume()
    fun onDestroy()
}
