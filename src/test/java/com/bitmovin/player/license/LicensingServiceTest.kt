package com.bitmovin.player.license

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.playlist.PlaylistOptions
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.DefaultHttpPoster
import com.bitmovin.player.core.LicenseKey
import com.bitmovin.player.events.MainPlayerEventBus
import com.bitmovin.player.factory2.PlayerErrorListener
import com.bitmovin.player.util.ScopeProviderImpl
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player's licence check against a licence endpoint on loopback that refuses every key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicensingServiceTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private val reported = mutableListOf<Pair<PlayerErrorCode, List<String>>>()
    private val validated = mutableListOf<PlayerEvent.LicenseValidated>()

    @Before
    fun startRefusingServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/player/licensing") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            val answer = """{"status":"denied","message":"Invalid license key"}""".toByteArray()
            exchange.sendResponseHeaders(403, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty("player.license.url", "http://127.0.0.1:${server.address.port}/player/licensing")
    }

    @After
    fun stopServer() {
        System.clearProperty("player.license.url")
        server.stop(0)
    }

    @Test
    fun aRefusedKeyIsDeniedAndReportedAsAnError() {
        val bus = MainPlayerEventBus(Handler(Looper.getMainLooper()))
        bus.on(PlayerEvent.LicenseValidated::class) { validated += it }
        val errors = object : PlayerErrorListener {
            override fun reportError(errorCode: PlayerErrorCode, feature: Any?, vararg additionalData: String?) {
                reported += errorCode to additionalData.filterNotNull()
            }

            override fun emitError(error: PlayerEvent.Error) = Unit
        }
        val service = DefaultLicensingService(ScopeProviderImpl(), bus, LicenseKey("some-key"), config(), errors, DefaultHttpPoster())

        service.request()
        repeat(200) {
            if (service.status == PermissionStatus.Pending) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        assertEquals(PermissionStatus.Denied, service.status)
        assertEquals(listOf(PlayerErrorCode.LicenseAuthenticationFailed to listOf("Invalid license key")), reported)
        assertTrue(validated.isEmpty())
        assertTrue(requests.single().contains("\"key\":\"some-key\""))
        service.dispose()
    }

    private fun config() = object : ConfigService {
        override fun getPlayerConfig() = PlayerConfig(key = "some-key")
        override fun getPlaylistConfig() = PlaylistConfig(emptyList())
        override fun updatePlaylistOptions(options: PlaylistOptions) = Unit
        override fun getPackageName() = "nl.elletec.rtlnieuws"
        override fun getVersion() = "test"
        override fun getTimeout() = 2000L
        override fun getLicenseDelay() = 0.0
    }
}
