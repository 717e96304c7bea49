package nl.elletec.rtlnieuws

import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * Robolectric runner for tests that reach a backend: before the Application is created, it starts the
 * stand-in server (stubs/standin) on loopback once per JVM and sets the app's environment switch
 * (system property [StandInServer.URL_PROPERTY], read by AppConfig) to its address. A service that the app binds
 * is created from the manifest and bound as Android does it (Robolectric's robolectric.bindRealServices).
 * Use `@RunWith(StandInTestRunner::class)`; [standInUrl] gives the address inside a test.
 */
class StandInTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        StandInServer.startShared()
        System.setProperty("robolectric.bindRealServices", "true")
    }
}

/** Base URL of the running stand-in server, ending in '/'. */
val standInUrl: String get() = System.getProperty(StandInServer.URL_PROPERTY)!!
