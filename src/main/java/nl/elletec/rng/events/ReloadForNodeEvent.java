/*
 * Carries a single URL string, stored unchanged and returned by getUrl.
 */
package nl.elletec.rng.events;

public class ReloadForNodeEvent {

    private String _url;

    public ReloadForNodeEvent(String url){
        _url = url;
    }

    public String getUrl(){
        return _url;
    }

}
