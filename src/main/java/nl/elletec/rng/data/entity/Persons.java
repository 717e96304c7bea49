/*
 * Holds one page of terms from a JSON response, with the pager data alongside, and leaves the
 * element type open to the caller.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity that represents a list of persons.
 */
public class Persons<T>
{
    @SerializedName ("pager")
    protected Pager _pager;

    @SerializedName ("terms")
    protected List<T> _terms;

    public Pager getPager()
    {
        return _pager;
    }

    public List<T> getTerms()
    {
        return _terms;
    }
}
