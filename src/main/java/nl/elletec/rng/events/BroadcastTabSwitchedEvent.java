/*
 * Carries the TabLinkToSection for a tab switch; the constructor parameter named url holds that
 * object, not a string.
 */
package nl.elletec.rng.events;

import nl.elletec.rng.data.entity.TabLinkToSection;

public class BroadcastTabSwitchedEvent {

    private TabLinkToSection _tabLinkToSection;

    public BroadcastTabSwitchedEvent(final TabLinkToSection url){
        _tabLinkToSection = url;
    }

    public TabLinkToSection getTabLinkToSection(){
        return _tabLinkToSection;
    }
}
