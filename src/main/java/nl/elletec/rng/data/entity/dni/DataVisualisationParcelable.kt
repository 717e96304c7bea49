package nl.elletec.rng.data.entity.dni

import android.os.Parcel
import android.os.Parcelable
import ew.a_2
import ew.b_2
import ew.e_2
import ew.f_2

// Fields of DataVisualisation are read and written by name through reflection.
class `DataVisualisation$$Parcelable`(private val dataVisualisation: DataVisualisation?) : Parcelable, e_2<DataVisualisation> {

    override fun getParcel(): DataVisualisation? {
        return dataVisualisation
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(dataVisualisation, parcel, flags, a_2())
    }

    companion object {
        /**
         * Android looks up this static field by the name CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`DataVisualisation$$Parcelable`> =
            object : Parcelable.Creator<`DataVisualisation$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `DataVisualisation$$Parcelable` {
                    return `DataVisualisation$$Parcelable`(read(parcel, a_2()))
                }

                override fun newArray(size: Int): Array<`DataVisualisation$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identities: a_2): DataVisualisation? {
            // Every write starts with this int, whether or not fields follow it.
            val identity = parcel.readInt()
            // A known identity gets only the int from write, so no strings are read in this
            // branch.
            if (identities.a(identity)) {
                if (identities.d(identity)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identities.b(identity) as DataVisualisation?
            }
            // The empty object is passed in before its fields are filled, then again under
            // identity once complete.
            val reservation = identities.g()
            val visualisation = DataVisualisation()
            identities.f(reservation, visualisation)
            // These reads must match the write order exactly: campaignTitle, campaignPlaceholder,
            // title, campaignTopic. This is not the declaration order.
            b_2.b(DataVisualisation::class.java, visualisation, "campaignTitle", parcel.readString())
            b_2.b(DataVisualisation::class.java, visualisation, "campaignPlaceholder", parcel.readString())
            b_2.b(DataVisualisation::class.java, visualisation, "title", parcel.readString())
            b_2.b(DataVisualisation::class.java, visualisation, "campaignTopic", parcel.readString())
            identities.f(identity, visualisation)
            return visualisation
        }

        @JvmStatic
        fun write(visualisation: DataVisualisation?, parcel: Parcel, flags: Int, identities: a_2) {
            // A key other than -1 is written alone and the fields are skipped.
            val key = identities.c(visualisation)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identities.e(visualisation))
                parcel.writeString(b_2.a(String::class.java, DataVisualisation::class.java, visualisation, "campaignTitle"))
                parcel.writeString(b_2.a(String::class.java, DataVisualisation::class.java, visualisation, "campaignPlaceholder"))
                parcel.writeString(b_2.a(String::class.java, DataVisualisation::class.java, visualisation, "title"))
                parcel.writeString(b_2.a(String::class.java, DataVisualisation::class.java, visualisation, "campaignTopic"))
            }
        }
    }
}
