package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

public class Region
{
    @c_2("name")
    protected String _name;

    @c_2("blocks")
    protected List<Block> _blocks;

    /**
     * May return null. Region$$Parcelable keeps null apart from an empty list.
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
