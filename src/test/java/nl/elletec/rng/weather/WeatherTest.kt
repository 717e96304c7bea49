package nl.elletec.rng.weather

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.weather.StationSearchAdapter
import com.squareup.picasso.Picasso
import nl.elletec.rng.data.api.client.TrafficClient
import nl.elletec.rng.data.api.client.WeatherClient
import nl.elletec.rng.data.entity.weather.WeatherStation
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.TrafficRepository
import nl.elletec.rng.service.WeatherRepository
import nl.elletec.rng.weather.viewholders.WeatherActualViewHolder
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Weather and traffic data of the weather page, from the stand-in server. */
@RunWith(StandInTestRunner::class)
class WeatherTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun <T> client(base: String, type: Class<T>): T = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(AppConfig.environmentUrl(base))
        .build()
        .create(type)

    private val weather = WeatherRepository(context, client("https://api.buienradar.nl/", WeatherClient::class.java))

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun stationSearchThenItsActualWeatherAndForecast() {
        val search = StationSearchAdapter(context, android.R.layout.simple_spinner_dropdown_item, weather)
        search.filter.filter("rot")
        waitFor { search.stations.isNotEmpty() }
        val station: WeatherStation = search.stations.single()
        assertEquals("Rotterdam", station.name)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.viewholder_weather_actual, FrameLayout(activity), false)
        // On screen, as in the weather page's list: only the main thread may touch the views.
        activity.setContentView(view)
        val holder = WeatherActualViewHolder(view, EventBus.getDefault(), weather, Picasso.Builder(activity).build())
        holder.bindStation(station)
        waitFor { holder.temperature.text.isNotEmpty() }
        assertEquals("Rotterdam", holder.placeName.text.toString())
        assertEquals("8.4°C", holder.temperature.text.toString())
        // The rest of the row (icon, description, wind) is filled on the main thread too.
        waitFor { holder.windText.text.isNotEmpty() }
        assertEquals("ZW 5", holder.windText.text.toString())

        val forecast = weather.getWeatherForecast(station.id).blockingGet()
        assertEquals(5, forecast.days.size)
    }

    @Test
    fun trafficSummary() {
        val traffic = TrafficRepository(context, client("https://data.buienradar.nl/", TrafficClient::class.java))
        val data = traffic.trafficData.blockingGet()
        assertEquals(12, data.numberOfFiles)
        assertEquals(87, data.totalLength)
    }
}
