/*
 * Holds the settings the player needs as one immutable value that Android can pass between
 * components through a Parcel. PlayerConfig2 writes its own fields, then hands the same parcel to
 * the nested Endpoints, UserConsent and PlayerInfo writers. ConfigCreator rebuilds the object by
 * reading the fields back in exactly that order, calling each nested CREATOR directly on the
 * parcel. Enum fields travel as their constant names. The consent flags decide what
 * anonymizeIfNoConsent returns.
 */
package app.content

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.valraro.tfkplayer.exo.TFKExoSettings
import nl.elletec.rng.service.AppConfig

/**
 * Contains all the configuration properties needed for player to do its job.
 * */
data class PlayerConfig2(
    val skoPubId: String,
    val appName: String,
    val publicationPoint: String,
    val adSettings: AdSettings = AdSettings.DEFAULT,
    val adDebug: Boolean = false,
    val imaSdkType: TFKExoSettings.ImaSdkType = TFKExoSettings.ImaSdkType.EXO,
    val appVersion: String? = null,
    val referer: String = "",
    val endpoints: Endpoints = defaultEndpoints,
    val userConsent: UserConsent = UserConsent(),
    val playerInfo: PlayerInfo = PlayerInfo(),
    val addHttpSourceLogging: Boolean = false,
    val snowplowPageName: String? = null,
    val snowplowEnvironment: String? = null,
    val snowplowSandBoxSchema: String? = null,
    val snowplowPageSchema: String? = null,
    val snowplowUserSchema: String? = null
) : Parcelable {
    /**
     * Returning 0 tells Android the parcel carries no file descriptors; none of the fields hold
     * one.
     */
    override fun describeContents() = 0

    /**
     * Any value, null included, becomes the literal "anonymous" while analytics consent is off;
     * otherwise the value passes through unchanged. Because UserConsent() defaults to no consent,
     * a config built with default consent always returns "anonymous".
     */
    fun anonymizeIfNoConsent(value: String?): String? =
       if (userConsent.analyticsDenied) "anonymous" else value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerConfig2> = ConfigCreator()

        /**
         * Built once when the companion is initialised. Every config that does not pass its own
         * endpoints shares this instance. Each URL string goes through AppConfig.environmentUrl
         * before it is parsed.
         */
        private val defaultEndpoints = Endpoints(
            baseApiUri = Uri.parse(AppConfig.environmentUrl("https://api.media.example/vod/")),
            playServiceBaseUri = Uri.parse(AppConfig.environmentUrl("https://api.media.example/watch/play/api/play/"))
        )

        /**
         * Returns the same shared instance used as the constructor default.
         */
        fun getDefaultEndpoints(): Endpoints = defaultEndpoints
    }

    data class Endpoints(
        /**
         * Base Uri of the metadata API.
         */
        val baseApiUri: Uri,
        /**
         * Base Uri of the play service.
         * */
        val playServiceBaseUri: Uri
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The two Uris are written as nested parcelables, base API first and play service second;
         * EndpointsCreator depends on that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(baseApiUri, flags)
            out.writeParcelable(playServiceBaseUri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Endpoints> = EndpointsCreator()
        }

        class EndpointsCreator : Parcelable.Creator<Endpoints> {
            override fun createFromParcel(parcel: Parcel): Endpoints {
                // Kotlin evaluates arguments from left to right, so the first read fills
                // baseApiUri and the second fills playServiceBaseUri, matching the write order.
                return Endpoints(
                    parcel.readParcelable(Endpoints::class.java.classLoader),
                    parcel.readParcelable(Endpoints::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Endpoints?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class UserConsent(
        val allowPersonalDataInAnalytics: Boolean = false, // default to not allow
        val allowPersonalizedAds: Boolean = false, // default to not allow
        val adsVendors: String = "",
        val gdprApplies: Boolean = true,   // Default to gdpr applies
        val consentGroupIds: List<String> = emptyList()
    ) : Parcelable {
        /**
         * These derived flags are computed once from the constructor values. They are not written
         * to the parcel; they are recomputed when UserConsentCreator calls the constructor.
         */
        val analyticsDenied = allowPersonalDataInAnalytics.not()
        val personalizedAdsDenied = allowPersonalizedAds.not()
        /** Personal data may be collected (sent to the ad server as "consapl"). */
        val canCollect = allowPersonalDataInAnalytics
        /** Without analytics consent the user is anonymous: no advertising id is read or sent. */
        val isAnonymous = analyticsDenied
        /** The consent string the ad server reads ("consstat"). */
        val consentString = adsVendors
        /** Personalised ads are allowed (the player's "consapl"). */
        val isConsented = allowPersonalizedAds
        /** Without analytics consent the player's info and analytics trackers stay off. */
        val isDisabled = analyticsDenied

        /**
         * status and categories return adsVendors and consentGroupIds unchanged.
         */
        fun status(): String = consentString

        fun categories(): List<String> = consentGroupIds
        override fun describeContents() = 0

        /**
         * Booleans are written as 1 or 0 and read back as "!= 0". The five writes must stay in the
         * order UserConsentCreator reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (allowPersonalDataInAnalytics) 1 else 0)
            out.writeInt(if (allowPersonalizedAds) 1 else 0)
            out.writeString(adsVendors)
            out.writeInt(if (gdprApplies) 1 else 0)
            out.writeStringList(consentGroupIds)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserConsent> = UserConsentCreator()
        }

        class UserConsentCreator : Parcelable.Creator<UserConsent> {
            /**
             * adsVendors is never null when written, so the !! holds for parcels made by
             * writeToParcel. createStringArrayList reads the list that writeStringList wrote.
             */
            override fun createFromParcel(parcel: Parcel): UserConsent {
                return UserConsent(
                    allowPersonalDataInAnalytics = parcel.readInt() != 0,
                    allowPersonalizedAds = parcel.readInt() != 0,
                    adsVendors = parcel.readString()!!,
                    gdprApplies = parcel.readInt() != 0,
                    consentGroupIds = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<UserConsent?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * These constants cross the parcel by name, so ConfigCreator's valueOf throws
     * IllegalArgumentException if a name read back has no matching constant.
     */
    enum class AdSettings {
        DEFAULT,
        TEST_ADS,
        DISABLED
    }

    data class PlayerInfo(
        val adobeVersion: String = "5.0.0",
        val adTechVersion: String = "2.0.0"
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Both strings are non-null, which the !! reads in PlayerInfoCreator depend on.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(adobeVersion)
            out.writeString(adTechVersion)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlayerInfo> = PlayerInfoCreator()
        }

        class PlayerInfoCreator : Parcelable.Creator<PlayerInfo> {
            override fun createFromParcel(parcel: Parcel): PlayerInfo {
                return PlayerInfo(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PlayerInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * The nested objects are written inline, with no type header, so ConfigCreator must read them
     * at the same positions. Adding a field means inserting it at the same point on both sides.
     * The nullable fields are written with writeString, which also accepts null, and they read
     * back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(skoPubId)
        out.writeString(appName)
        out.writeString(publicationPoint)
        out.writeString(adSettings.name)
        out.writeInt(if (adDebug) 1 else 0)
        out.writeString(imaSdkType.name)
        out.writeString(appVersion)
        out.writeString(referer)
        endpoints.writeToParcel(out, flags)
        userConsent.writeToParcel(out, flags)
        playerInfo.writeToParcel(out, flags)
        out.writeInt(if (addHttpSourceLogging) 1 else 0)
        out.writeString(snowplowPageName)
        out.writeString(snowplowEnvironment)
        out.writeString(snowplowSandBoxSchema)
        out.writeString(snowplowPageSchema)
        out.writeString(snowplowUserSchema)
    }

    class ConfigCreator : Parcelable.Creator<PlayerConfig2> {
        /**
         * Reads follow writeToParcel step for step. Fields that cannot be null use !!, so a null
         * at those positions throws NullPointerException. The enums are rebuilt with valueOf from
         * the names that were written.
         */
        override fun createFromParcel(parcel: Parcel): PlayerConfig2 {
            return PlayerConfig2(
                skoPubId = parcel.readString()!!,
                appName = parcel.readString()!!,
                publicationPoint = parcel.readString()!!,
                adSettings = AdSettings.valueOf(parcel.readString()!!),
                adDebug = parcel.readInt() != 0,
                imaSdkType = TFKExoSettings.ImaSdkType.valueOf(parcel.readString()!!),
                appVersion = parcel.readString(),
                referer = parcel.readString()!!,
                endpoints = Endpoints.CREATOR.createFromParcel(parcel),
                userConsent = UserConsent.CREATOR.createFromParcel(parcel),
                playerInfo = PlayerInfo.CREATOR.createFromParcel(parcel),
                addHttpSourceLogging = parcel.readInt() != 0,
                snowplowPageName = parcel.readString(),
                snowplowEnvironment = parcel.readString(),
                snowplowSandBoxSchema = parcel.readString(),
                snowplowPageSchema = parcel.readString(),
                snowplowUserSchema = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlayerConfig2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Replaces the generated data-class text and labels it "Config". Nested values print through
     * their own generated toString, so the output includes adsVendors and consentGroupIds.
     */
    override fun toString(): String {
        return "Config(" +
                "skoPubId=$skoPubId" +
                ", appName=$appName" +
                ", publicationPoint=$publicationPoint" +
                ", adSettings=$adSettings" +
                ", adDebug=$adDebug" +
                ", imaSdkType=$imaSdkType" +
                ", appVersion=$appVersion" +
                ", referer=$referer" +
                ", endpoints=$endpoints" +
                ", userConsent=$userConsent" +
                ", playerInfo=$playerInfo" +
                ", addHttpSourceLogging=$addHttpSourceLogging" +
                ", snowplowPageName=$snowplowPageName" +
                ", snowplowEnvironment=$snowplowEnvironment" +
                ", snowplowSandBoxSchema=$snowplowSandBoxSchema" +
                ", snowplowPageSchema=$snowplowPageSchema" +
                ", snowplowUserSchema=$snowplowUserSchema" +
                ")"
    }
}
