package be.pellatix.advertising

import android.os.Parcel
import be.pellatix.advertising.banner.config.InitConfigModel
import be.pellatix.advertising.banner.model.ClientSideConfigs
import be.pellatix.advertising.banner.model.Condition
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig
import be.pellatix.advertising.banner.model.ConfigServiceAdConfigSerializers
import be.pellatix.advertising.banner.model.ConditionalConfig
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad SDK's config models: an init config with a native template, client-side conditions, a slot's technology. */
@RunWith(RobolectricTestRunner::class)
class AdConfigModelsTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun nativeTemplateDecodes() {
        val model = json.decodeFromString(InitConfigModel.serializer(), """{"initConfig":{"xandr":{"memberId":7,
            "nativeTemplates":[{"id":"teaser","view":{"type":"carousel","views":[
              {"type":"label","margin":{"top":4},"fontSize":16,"lineLimit":2},{"type":"spacer"}]}}]}}}""")
        val carousel = model.initConfig.xandr!!.nativeTemplates.single().view as NativeAdModel.Carousel
        val label = carousel.nativeAdModels[0] as NativeAdModel.Label
        assertEquals(listOf(4f, 16f, 2f, 342f), listOf(label.padding.top, label.textSize, label.maxLines.toFloat(), carousel.pageWidth.toFloat()))
        assertEquals(NativeAdModel.Space::class, carousel.nativeAdModels[1]::class)
    }

    @Test
    fun clientSideConfigsDecodeAndParcel() {
        val configs = json.decodeFromString(ClientSideConfigs.serializer(), """{"conditions":[[{"comparer":"versionGreaterThan",
            "key":"appVersion","value":"5.0"}]],"config":[{"kind":"E","path":["adUnit"]}]}""")
        assertEquals(Condition.VersionGreaterThan("appVersion", "5.0"), configs.conditions[0][0])
        val parcel = Parcel.obtain()
        configs.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ClientSideConfigs.CREATOR.createFromParcel(parcel)
        assertEquals(configs.conditions, read.conditions)
        assertEquals(listOf(JsonPrimitive("adUnit")), (configs.config[0] as ConditionalConfig.Edit).path)
    }

    @Test
    fun slotTechnologyDecodes() {
        val slot = json.decodeFromString(ConfigServiceAdConfigSerializers.instance(), """{"type":"teads","placementId":12}""")
        assertEquals(ConfigServiceAdConfig.Teads(12), slot)
    }
}
