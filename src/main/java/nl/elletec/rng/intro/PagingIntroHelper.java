package nl.elletec.rng.intro;

/**
 * Holds no state and declares no members.
 */
public final class PagingIntroHelper {
    /** Set by the old graph's injector (PagingIntroHelper_MembersInjector). */
    public org.greenrobot.eventbus.EventBus bus;

}
