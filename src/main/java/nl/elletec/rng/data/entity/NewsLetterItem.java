/*
 * Holds one newsletter entry: url, label and name are fixed at construction, while subscription
 * state and start and end dates are set afterwards through setters. Dates are kept as plain
 * strings with no parsing, and the fields other than the three constructor arguments stay null or
 * false until set.
 */
package nl.elletec.rng.data.entity;

public class NewsLetterItem {
    
    private String _endDate;
    private String _label;
    private String _name;
    private String _startDate;
    private boolean _subscribed;
    private String _url;

    public NewsLetterItem(String url, String label, String name) {
        _url = url;
        _label = label;
        _name = name;
    }

    public String getEndDate() {
        return _endDate;
    }

    public String getLabel() {
        return _label;
    }

    public String getName() {
        return _name;
    }

    public String getStartDate() {
        return _startDate;
    }

    public String getUrl() {
        return _url;
    }

    public boolean isSubscribed() {
        return _subscribed;
    }

    public void setEndDate(String endDate) {
        _endDate = endDate;
    }

    public void setStartDate(String startDate) {
        _startDate = startDate;
    }

    public void setSubscribed(boolean subscribed) {
        _subscribed = subscribed;
    }

}
