/*
 * Holds one poll option; Gson fills the protected fields from the JSON keys id, label, stemUrl and
 * stemmen. PollChoice$$Parcelable reads and writes these fields directly, and the setters let
 * other code change them.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class PollChoice {

    @SerializedName("id")
    protected int _id;

    @SerializedName("label")
    protected String _label;

    @SerializedName("stemUrl")
    protected String _voteUrl;

    /**
     * An int, so a missing stemmen key leaves it at 0 rather than null.
     */
    @SerializedName("stemmen")
    protected int _votes;

    public int getId() {
        return _id;
    }

    public String getLabel() {
        return _label;
    }

    public String getVoteUrl() {
        return _voteUrl;
    }

    public int getVotes() {
        return _votes;
    }

    public void setId(int id) {
        _id = id;
    }

    public void setLabel(String label) {
        _label = label;
    }

    public void setVoteUrl(String voteUrl) {
        _voteUrl = voteUrl;
    }

    public void setVotes(int votes) {
        _votes = votes;
    }
}
