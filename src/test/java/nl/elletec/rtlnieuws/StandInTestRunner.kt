package nl.elletec.rtlnieuws

import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * Robolectric runner for tests that reach a backend: before the Application is created, it starts the
 * stand-in server (stubs/standin) on loopback once per JVM and sets the app's environment switch
 * (system property [StandInServer.URL_PROPERTY], read by AppConfig) to its address. A service of the manifest
 * that a client binds to is created and answers it as on Android (Robolectric's robolectric.bindRealServices):
 * Firebase's sessions library binds to its own service as the app starts.
 * Use `@RunWith(StandInTestRunner::class)`; [standInUrl] gives the address inside a test.
 */
class StandInTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        System.setProperty("robolectric.bindRealServices", "true")
        StandInServer.startShared()
        // The host's handler for an exception on a background thread, as Android has one: Crashlytics hands such an
        // exception on to the handler it finds when the app starts, and with none it ends the JVM (the test run).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Exception in thread \"${thread.name}\"")
                e.printStackTrace()
            }
        }
    }
}

/** Base URL of the running stand-in server, ending in '/'. */
val standInUrl: String get() = System.getProperty(StandInServer.URL_PROPERTY)!!
