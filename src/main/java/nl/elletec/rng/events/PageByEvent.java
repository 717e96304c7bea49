/*
 * Carries a single int page count, read back through getPagesNumber.
 */
package nl.elletec.rng.events;

public class PageByEvent {

    private int _pages;

    public PageByEvent(final int pages){
        _pages = pages;
    }

    public int getPagesNumber(){
        return _pages;
    }

}
