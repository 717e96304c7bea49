package nl.elletec.rng.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

/**
 * This factory will create ViewModels. It does this by looking up the ViewModel in a Map.
 * Dagger will provide this Map later.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * The cast relies on each map key matching the class of the ViewModel bound under it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup is by exact class. A subclass or an unregistered ViewModel throws here and is
        // never built another way.
        val creator = creators[modelClass]?.get() ?: throw IllegalArgumentException("Requested ViewModel is not bound!")
        return creator as T
    }
}
