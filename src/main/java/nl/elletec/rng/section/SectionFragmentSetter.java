/*
 * Assigns the given EventBus to the SectionFragment's bus field.
 */
package nl.elletec.rng.section;

public final class SectionFragmentSetter {
    public static void assignDependency(SectionFragment target, org.greenrobot.eventbus.EventBus bus) {
        target.bus = bus;
    }
}
