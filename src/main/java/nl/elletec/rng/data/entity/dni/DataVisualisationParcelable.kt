/*
 * Wraps a DataVisualisation so it can be written to and read from an Android Parcel. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and hand off to the static write and read.
 * Both first handle an integer identity and then the four string fields. An object that is already
 * in the collection is written as its identity alone, and read returns the instance stored under
 * that identity. The strings must be written and read in the same order: campaignTitle,
 * campaignPlaceholder, title, campaignTopic.
 */
package nl.elletec.rng.data.entity.dni

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Fields of DataVisualisation are read and written by name through reflection.
class `DataVisualisation$$Parcelable`(private val dataVisualisation: DataVisualisation?) : Parcelable, ParcelWrapper<DataVisualisation> {

    override fun getParcel(): DataVisualisation? {
        return dataVisualisation
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(dataVisualisation, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DataVisualisation$$Parcelable`> =
            object : Parcelable.Creator<`DataVisualisation$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `DataVisualisation$$Parcelable` {
                    return `DataVisualisation$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`DataVisualisation$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): DataVisualisation? {
            val identity = parcel.readInt()
            // A known identity means this object was already read. A slot that is still reserved
            // means the object is still being built, so reading stops.
            if (identities.containsKey(identity)) {
                if (identities.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identities.get(identity) as DataVisualisation?
            }
            // The new instance is held under a reserved slot while its fields are read. It is then
            // stored under the parcel's identity, so later references to that identity return the
            // same object.
            val reservation = identities.reserve()
            val visualisation = DataVisualisation()
            identities.put(reservation, visualisation)
            // The read order must match the write order. Swapping two lines would put strings into
            // the wrong fields without any error.
            InjectionUtil.setField(DataVisualisation::class.java, visualisation, "campaignTitle", parcel.readString())
            InjectionUtil.setField(DataVisualisation::class.java, visualisation, "campaignPlaceholder", parcel.readString())
            InjectionUtil.setField(DataVisualisation::class.java, visualisation, "title", parcel.readString())
            InjectionUtil.setField(DataVisualisation::class.java, visualisation, "campaignTopic", parcel.readString())
            identities.put(identity, visualisation)
            return visualisation
        }

        @JvmStatic
        fun write(visualisation: DataVisualisation?, parcel: Parcel, flags: Int, identities: IdentityCollection) {
            // getKey returns -1 for an object that has not been written yet. For any other key,
            // only the key goes into the parcel.
            val key = identities.getKey(visualisation)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // put records the object and returns the identity that read consumes first.
                parcel.writeInt(identities.put(visualisation))
                parcel.writeString(InjectionUtil.getField(String::class.java, DataVisualisation::class.java, visualisation, "campaignTitle"))
                parcel.writeString(InjectionUtil.getField(String::class.java, DataVisualisation::class.java, visualisation, "campaignPlaceholder"))
                parcel.writeString(InjectionUtil.getField(String::class.java, DataVisualisation::class.java, visualisation, "title"))
                parcel.writeString(InjectionUtil.getField(String::class.java, DataVisualisation::class.java, visualisation, "campaignTopic"))
            }
        }
    }
}
