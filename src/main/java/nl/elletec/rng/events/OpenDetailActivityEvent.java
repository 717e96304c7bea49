/*
 * Carries a URL alias fixed at construction plus an optional BaseSectionItem. The item is set
 * later through setItem, and getItem returns null until then.
 */
package nl.elletec.rng.events;

import nl.elletec.rng.data.entity.BaseSectionItem;

public class OpenDetailActivityEvent {
    private String _urlAlias;
    private BaseSectionItem _item;

    public OpenDetailActivityEvent(String s){
        _urlAlias = s;
    }

    public String getUrlAlias(){
        return _urlAlias;
    }

    public void setItem(BaseSectionItem item){
        _item = item;
    }

    public BaseSectionItem getItem(){
        return _item;
    }

}
