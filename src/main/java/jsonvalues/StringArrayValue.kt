/*
 * Wraps a JsonValue whose stored value is handed out as a JSON array, and rebuilds instances from
 * a Parcel through the CREATOR that Android's Parcelable contract requires.
 */
package jsonvalues

import android.os.Parcel
import android.os.Parcelable
import jsondata.JsonValue
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class StringArrayValue : JsonValue {

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : super(jsonObject)

    private constructor(parcel: Parcel) : super(parcel)

    override fun getValue(): Any {
        // When mValue is null or empty the result is an empty JSONArray; otherwise the array holds
        // exactly one element, mValue itself.
        return if (mValue?.isNotEmpty() == true) JSONArray(listOf(mValue)) else JSONArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringArrayValue> =
            object : Parcelable.Creator<StringArrayValue> {
                override fun createFromParcel(source: Parcel): StringArrayValue {
                    return StringArrayValue(source)
                }

                override fun newArray(size: Int): Array<StringArrayValue?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
