/*
 * Reads an OfflineContent back from a parcel field by field, in a fixed order: the source config,
 * the state string, the content id, then an optional resource identifier callback. Several nested
 * configs may begin with a class-name string. Each of their readers peeks one string and rewinds
 * unless it equals the expected class name. The hasResourceIdentifierCallback flag only changes
 * how the source options are read. Nullable values are preceded by an int flag.
 */
package com.bitmovin.player.download2

import android.os.Parcel
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.support.getVrViewingWindowConfigCreator
import com.bitmovin.player.util.DeviceUtils

internal object OfflineContentParcelReader {
    fun readContent(parcel: Parcel, hasResourceIdentifierCallback: Boolean): OfflineContent {
        return readContentWithConfig(parcel, hasResourceIdentifierCallback)
    }

    @Suppress("DEPRECATION")
    private fun readContentWithConfig(parcel: Parcel, hasResourceIdentifierCallback: Boolean): OfflineContent {
        // The parcel is read sequentially, so the whole source config must be consumed before the
        // state and id strings are reached.
        val config = readSourceConfig(parcel, hasResourceIdentifierCallback)
        // A null string makes the !! throw, which sends OfflineContentCreator to its fallback
        // layout.
        val state = parcel.readString()!!
        val contentId = parcel.readString()!!
        // From SDK 33 the class-checked readParcelable overload is used; older versions use the
        // deprecated overload, hence the suppression.
        val resourceIdentifierCallback: ResourceIdentifierCallback? = if (DeviceUtils.getSdkVersion() >= 33) {
            parcel.readParcelable(ResourceIdentifierCallback::class.java.classLoader, ResourceIdentifierCallback::class.java)
        } else {
            parcel.readParcelable(ResourceIdentifierCallback::class.java.classLoader)
        }

        // The parcel holds the state before the id, but create takes the id first.
        return OfflineContent.create(contentId, state, config, resourceIdentifierCallback)
    }

    private fun readSourceConfig(parcel: Parcel, hasResourceIdentifierCallback: Boolean): SourceConfig {
        // Skips the optional class-name header
        val payloadStart = parcel.dataPosition()
        // Example: if this string equals SourceConfig's class name, it is consumed as a header.
        // Any other value, such as the first field itself, causes a rewind so the next read
        // returns it again.
        val classNameOrUrl = parcel.readString().orEmpty()
        if (classNameOrUrl != SourceConfig::class.java.name) {
            parcel.setDataPosition(payloadStart)
        }

        @Suppress("DEPRECATION")
        return SourceConfig(
            parcel.readString()!!,
            readSourceType(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            readSubtitleTracks(parcel),
            if (DeviceUtils.getSdkVersion() >= 33) {
                parcel.readParcelable(
                    ThumbnailTrack::class.java.classLoader,
                    ThumbnailTrack::class.java,
                )
            } else {
                parcel.readParcelable(ThumbnailTrack::class.java.classLoader)
            },
            if (DeviceUtils.getSdkVersion() >= 33) {
                parcel.readParcelable(DrmConfig::class.java.classLoader, DrmConfig::class.java)
            } else {
                parcel.readParcelable(DrmConfig::class.java.classLoader)
            },
            readLabelingConfig(parcel),
            readVrConfig(parcel),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            if (!hasResourceIdentifierCallback) {
                // Default layout: an optional class-name header, then a nullable start offset and
                // a nullable reference point.
                readSourceOptions(parcel)
            } else {
                // Alternative layout: no header, and a start offset stored as a bare double with
                // no presence flag.
                readDoubleSourceOptions(parcel)
            },
            readStringMap(parcel),
        )
    }

    private fun readSourceType(parcel: Parcel): SourceType {
        val payloadStart = parcel.dataPosition()
        val classNameOrName = parcel.readString().orEmpty()
        if (classNameOrName != SourceType::class.java.name) {
            parcel.setDataPosition(payloadStart)
        }
        // valueOf throws on a name that matches no SourceType constant, and !! throws on null. The
        // creator catches either one and retries.
        return SourceType.valueOf(parcel.readString()!!)
    }

    @Suppress("DEPRECATION")
    private fun readSubtitleTracks(parcel: Parcel): List<SubtitleTrack> {
        // The list is prefixed by a count, and every element must be non-null or the !! at the add
        // throws.
        val count = parcel.readInt()
        return buildList(count) {
            repeat(count) {
                val track: SubtitleTrack? = if (DeviceUtils.getSdkVersion() >= 33) {
                    parcel.readParcelable(
                        SubtitleTrack::class.java.classLoader,
                        SubtitleTrack::class.java,
                    )
                } else {
                    parcel.readParcelable(SubtitleTrack::class.java.classLoader)
                }
                add(track!!)
            }
        }
    }

    private fun readLabelingConfig(parcel: Parcel): LabelingConfig {
        val payloadStart = parcel.dataPosition()
        val classNameOrAudioLabeling = parcel.readString().orEmpty()
        if (classNameOrAudioLabeling != LabelingConfig::class.java.name) {
            parcel.setDataPosition(payloadStart)
        }

        // Only the optional header is consumed here. The returned LabelingConfig is built with its
        // defaults, and no fields are read from the parcel.
        return LabelingConfig()
    }

    @Suppress("DEPRECATION")
    private fun readVrConfig(parcel: Parcel): VrConfig {
        val payloadStart = parcel.dataPosition()
        val classNameOrContentType = parcel.readString().orEmpty()
        if (classNameOrContentType != VrConfig::class.java.name) {
            parcel.setDataPosition(payloadStart)
        }
        // After the header come the content type, a boolean stored as an int, three doubles, and
        // then the viewing window config read by its own creator.
        return VrConfig(
            if (DeviceUtils.getSdkVersion() >= 33) {
                parcel.readParcelable(VrContentType::class.java.classLoader, VrContentType::class.java)
            } else {
                parcel.readParcelable(VrContentType::class.java.classLoader)
            },
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            getVrViewingWindowConfigCreator().createFromParcel(parcel),
        )
    }

    private fun readSourceOptions(parcel: Parcel): SourceOptions {
        val payloadStart = parcel.dataPosition()
        val classNameOrPoint = parcel.readString().orEmpty()
        if (classNameOrPoint != SourceOptions::class.java.name) {
            parcel.setDataPosition(payloadStart)
        }

        return SourceOptions(
            readNullable(parcel) { it.readDouble() },
            readNullable(parcel) {
                // This runs only when the presence flag is nonzero. An unknown or null name
                // throws.
                TimelineReferencePoint.valueOf(it.readString()!!)
            },
        )
    }

    private fun readDoubleSourceOptions(parcel: Parcel): SourceOptions = SourceOptions(
        parcel.readDouble(),
        readNullable(parcel) {
            TimelineReferencePoint.valueOf(it.readString()!!)
        },
    )

    /**
     * An absent flag gives null. Otherwise an int count is followed by that many key/value string
     * pairs, kept in parcel order. A duplicate key keeps its last value.
     */
    private fun readStringMap(parcel: Parcel): Map<String, String>? = readNullable(parcel) { source ->
        val result = linkedMapOf<String, String>()
        val count = source.readInt()
        repeat(count) {
            result[source.readString()!!] = source.readString()!!
        }
        result
    }

    // A leading zero int marks an absent value
    private fun <T> readNullable(parcel: Parcel, reader: (Parcel) -> T): T? = if (parcel.readInt() == 0) {
        null
    } else {
        // Any nonzero flag, not only 1, counts as present.
        reader(parcel)
    }
}
