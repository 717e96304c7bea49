/*
 * Gson target for a named region holding a list of Block objects; the list is null when the blocks
 * key is absent.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region
{
    @SerializedName("name")
    protected String _name;

    @SerializedName("blocks")
    protected List<Block> _blocks;

    /**
     * Returns the stored list itself, so a caller that changes it changes this Region.
     */
    public List<Block> getBlocks()
    {
        return _blocks;
    }

    public String getName()
    {
        return _name;
    }
}
