package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Fields are protected so PollChoice$$Parcelable in the same package reads and writes them
 * directly. Renaming one means updating it there.
 */
public class PollChoice {

    @c_2("id")
    protected int _id;

    @c_2("label")
    protected String _label;

    @c_2("stemUrl")
    protected String _voteUrl;

    @c_2("stemmen")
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
