/*
 * Carries nested lists of Condition alongside a list of ConditionalConfig and writes them to a
 * Parcel as length-prefixed sequences of Parcelable items. ClientSideConfigsCreator rebuilds them
 * by reading counts and items in exactly the write order: the outer conditions list first, then
 * config.
 */
package be.pellatix.advertising.banner.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ClientSideConfigs(
    val conditions: List<List<Condition>>,
    val config: List<ConditionalConfig>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Each inner list gets its own size prefix, so [[a,b],[c]] with one config x is
            // written as 2,2,a,b,1,c,1,x.
            writeInt(conditions.size)
            for (lower in conditions) {
                writeInt(lower.size)
                for (item in lower) {
                    writeParcelable(item, flags)
                }
            }
            writeInt(config.size)
            for (item in config) {
                writeParcelable(item, flags)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientSideConfigs> = ClientSideConfigsCreator()
    }
}

class ClientSideConfigsCreator : Parcelable.Creator<ClientSideConfigs> {
    override fun createFromParcel(parcel: Parcel): ClientSideConfigs {
        val conditionsCount = parcel.readInt()
        // The count read from the parcel only sizes the ArrayList up front. A count of 0 leaves
        // the loop unrun and gives an empty list.
        val conditions = ArrayList<List<Condition>>(conditionsCount)
        for (i in 0 until conditionsCount) {
            val internalCount = parcel.readInt()
            val internal = ArrayList<Condition>(internalCount)
            for (j in 0 until internalCount) {
                internal.add(
                    parcel.readParcelable<Condition>(ClientSideConfigs::class.java.classLoader)
                )
            }
            conditions.add(internal)
        }
        val configCount = parcel.readInt()
        val config = ArrayList<ConditionalConfig>(configCount)
        for (i in 0 until configCount) {
            config.add(
                parcel.readParcelable<ConditionalConfig>(ClientSideConfigs::class.java.classLoader)
            )
        }
        return ClientSideConfigs(
            conditions,
            config
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<ClientSideConfigs>(size)
}
