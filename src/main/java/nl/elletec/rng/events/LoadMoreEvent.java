/*
 * Carries one URL alias string, stored as given and returned by getUrlAlias.
 */
package nl.elletec.rng.events;

public class LoadMoreEvent {

    private String _urlAlias;

    public LoadMoreEvent(String s){
        _urlAlias = s;
    }

    public String getUrlAlias(){
        return _urlAlias;
    }

}
