package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * There are no setters, so both getters return null until the fields are assigned.
 */
public class PrivacyField
{
    @c_2("name")
    private String _name;

    @c_2("type")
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
