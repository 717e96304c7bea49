/*
 * Base for event trackers: init registers listeners with the event data factory and returns the
 * source provider's features, and createEventData builds data from the current state, event info
 * and device information through that factory.
 */
package app.tracking.base

import app.config.TrackerConfig
import app.data.DeviceInformationProvider
import app.data.EventData
import app.data.EventDataFactory
import app.event.PlayerEvent2
import app.feature.Source2
import app.feature.SourceProvider
import app.listener.EventListener
import app.listener.TrackerListener
import app.statemachine.StateMachine

abstract class BaseEventTracker(
    private val config: TrackerConfig,
    private val eventDataFactory: EventDataFactory,
    private val stateMachine: StateMachine,
    private val featureFactory: SourceProvider,
    private val deviceInformationProvider: DeviceInformationProvider
) : EventTracker {

    protected abstract fun getListeners(): Collection<EventListener>

    override fun createEventData(): EventData =
        eventDataFactory.create(
            getStateMachine().getCurrentState(),
            getEventInfo(),
            deviceInformationProvider.getDeviceInformation()
        )

    override fun init(): Collection<Source2<PlayerEvent2, *>> {
        // Subclass listeners are registered before the TrackerListener, which receives this
        // tracker and its config, and each call to init registers all of them again.
        getListeners().forEach(eventDataFactory::registerListener)
        eventDataFactory.registerListener(TrackerListener(this, config))
        return featureFactory.createFeatures()
    }

    override fun getStateMachine(): StateMachine = stateMachine

    protected fun getConfig(): TrackerConfig = config
}
