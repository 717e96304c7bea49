/*
 * Models a poll read from JSON, whose type Gson maps from the source's answer-style labels, along
 * with an id, a label and a list of choices. Callers look up a single choice by its numeric id.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents a poll with possible choices.
 *
 * @see PollChoice
 */
public class Poll
{
    public enum Type
    {
        @SerializedName ("eens/oneens")
        SIMPLE,

        @SerializedName ("Meerdere antwoorden")
        EXTENDED
    }

    @SerializedName ("type")
    protected Type _type;

    @SerializedName ("id")
    protected int _id;

    @SerializedName ("keuzes")
    protected List<PollChoice> _choices;

    @SerializedName ("label")
    protected String _label;

    /**
     * Scans the choices in order and returns the first one whose id matches. It returns null when
     * the list is null or nothing matches, so a duplicate id always resolves to its earliest
     * choice.
     */
    public PollChoice getChoiceWithId (int id)
    {
        if (_choices == null)
        {
            return null;
        }

        for (PollChoice choice : _choices)
        {
            if (choice.getId() == id)
            {
                return choice;
            }
        }

        return null;
    }

    public List<PollChoice> getChoices()
    {
        return _choices;
    }

    public int getId()
    {
        return _id;
    }

    public String getLabel()
    {
        return _label;
    }

    public Type getType()
    {
        return _type;
    }

    public void setId (int id)
    {
        _id = id;
    }

    public void setLabel (String label)
    {
        _label = label;
    }
}
