/*
 * Gson-mapped audio entry holding a file reference and a type string, both exposed through
 * getters.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class Audio {

    @SerializedName("bestand")
    protected String _file;

    @SerializedName("type")
    protected String _type;

    public String getFile() {
        return _file;
    }

    public String getType() {
        return _type;
    }
}
