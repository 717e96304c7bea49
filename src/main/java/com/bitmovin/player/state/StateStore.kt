/*
 * Keeps one state object per pair of state class and store id, guarded by a read-write lock.
 * Adding a pair that already exists throws DuplicateStateException. Lookups either return null or
 * throw MissingStateException. addCallback routes each action, and then its children, to the
 * PlaybackState, NetworkCapabilities2 or SourceStore it targets.
 */
package com.bitmovin.player.state

import com.bitmovin.player.state2.DuplicateStateException
import com.bitmovin.player.state2.MissingStateException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KClass

internal class StateStore : ComponentRegistry {
    /**
     * A fair lock grants waiting threads the lock in arrival order, so a stream of readers cannot
     * starve a writer.
     */
    private val lock = ReentrantReadWriteLock(true)
    private val states = LinkedHashMap<StoreRegistration, StateKey<out Any?>>()

    override fun addComponent(
        state: StateKey<out Any?>
    ) {
        lock.write {
            // The key uses the runtime class of the state, so a later lookup must pass that exact
            // class; passing a supertype finds nothing.
            val key = StoreRegistration(state::class, state.id)
            if (states.containsKey(key)) {
                throw DuplicateStateException(state, state.id)
            }
            states[key] = state
        }
    }

    override fun <T: StateKey<out Any?>> getComponent(
        stateClass: KClass<T>,
        storeId: String?
    ): T? {
        lock.read {
            return states.find(stateClass, storeId)
        }
    }

    override fun <T: StateKey<out Any?>> createComponent(stateClass: KClass<T>, storeId: String?): T {
        lock.read {
            return states.find(stateClass, storeId) ?: throw MissingStateException(
                stateClass,
                storeId
            )
        }
    }

    /**
     * getComponent takes the read lock while the write lock is held, which ReentrantReadWriteLock
     * allows for the same thread; an absent pair is ignored.
     */
    override fun bindComponent(
        stateClass: KClass<out StateKey<out Any?>>,
        storeId: String?
    ) {
        lock.write {
            val oldState = getComponent(stateClass, storeId)
            if (oldState != null) {
                states.remove(StoreRegistration(stateClass, storeId))
            }
        }
    }

    /**
     * Dispatching takes no lock of its own; if the target state is not registered, the action is
     * dropped.
     */
    override fun addCallback(callback: Action) {
        when (callback) {
            is ObservableState -> dispatchPlayerAction(callback)
            is StoreActions -> dispatchPlaybackAction(callback)
            is PlayerEvent2 -> dispatchSourceAction(callback)
        }

        // Children are handled depth-first after their parent, so a parent's effect is applied
        // before its children's.
        callback.children.forEach(this::addCallback)
    }
}
