/*
 * Gson target that carries the max_count value of a response.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class PremiumCountResponse
{
    @SerializedName("max_count")
    private int _maxCount;

    public int getMaxCount()
    {
        return _maxCount;
    }
}
