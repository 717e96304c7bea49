package nl.elletec.rng

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.update.ConfigStore
import binding.ActivityLoadBinding
import binding.ActivityMainBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    private val app: RngApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun theDarkModeFlagIsOneValueUnderAllItsNames() {
        RngApplication.darkModeOn = true
        assertTrue(RngApplication.DARK_MODE_ON && RngApplication.darkMode && RngApplication.isDarkTheme)
        assertTrue(RngApplication.isDarkMode && RngApplication.o && RngApplication.themeMode)
        RngApplication.o = false
        assertFalse(RngApplication.DARK_MODE_ON || RngApplication.darkModeOn || RngApplication.isDarkMode)
    }

    @Test
    fun theSplashLayoutBindsItsVideoAndOverlay() {
        val binding = ActivityLoadBinding.inflate(LayoutInflater.from(app))
        assertNotNull(binding.videoView)
        assertNotNull(binding.composeView)
        assertEquals(binding.root, binding.container)
    }

    @Test
    fun theMainLayoutBindsTheIncludedToolbar() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ActivityMainBinding.inflate(activity.layoutInflater)
        assertNotNull(binding.navHostFragment)
        assertNotNull(binding.toolbarLayout.sectionName)
        assertNotNull(binding.composeTop)
    }

    @Test
    fun aBuildBelowTheLowestSupportedVersionAsksForAnUpdate() = runBlocking {
        val store = ConfigStore(app)
        assertFalse(store.isVersionSupported())
        app.getSharedPreferences("config_store", 0).edit()
            .putInt("minimum_version_code", BuildConfig.VERSION_CODE + 1).commit()
        assertTrue(store.isVersionSupported())
    }
}
