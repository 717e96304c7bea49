/*
 * Gson target for one JSON object with a name and a type string, both read-only.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class PrivacyField
{
    @SerializedName("name")
    private String _name;

    @SerializedName("type")
    private String _type;

    public String getName()
    {
        return _name;
    }

    public String getType()
    {
        return _type;
    }
}
