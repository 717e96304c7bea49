package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * There is no setter here, so getMaxCount returns 0 until the field is assigned.
 */
public class PremiumCountResponse
{
    @c_2("max_count")
    private int _maxCount;

    public int getMaxCount()
    {
        return _maxCount;
    }
}
