package nl.elletec.rng.intro;

/**
 * Holds only the bus that the old graph's injector sets.
 */
public final class PagingIntroHelper {
    /**
     * BaseMainActivity makes one each time a section is shown; the helper keeps nothing of it.
     */
    public PagingIntroHelper(android.app.Activity activity) {
    }
    /** Set by the old graph's injector (PagingIntroHelper_MembersInjector). */
    public org.greenrobot.eventbus.EventBus bus;

}
