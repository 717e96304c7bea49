package app.billing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import nl.elletec.rng.data.testAppConfig
import nl.elletec.rng.service.AppConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun appConfig(): AppConfig = testAppConfig(context)

    @Test
    fun aStoredPaidStanceIsClearedWhenBillingFindsNoPurchase() {
        val config = appConfig()
        config.setLastAdFreeValue(true)
        val billing = BillingManager(context, config)
        assertTrue(billing.isAdFree)

        billing.refreshAdFreeObservable().test().also {
            shadowOf(Looper.getMainLooper()).idle()
            it.awaitDone(5, TimeUnit.SECONDS)
        }

        assertFalse(billing.isAdFree)
        assertFalse(config.isLastAdFreeValue)
    }
}
