package nl.elletec.rng.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

/**
 * Dagger configuration for ViewModels.
 *
 * This exists so we can bind ViewModelFactory to ViewModelProvider.Factory. That way, we can
 * use the magic of Dagger to inject ViewModels.
 *
 * The "abstract-ness" of this class and its functions is actually used by Dagger to generate code
 * that provides an implementation of this class.
 */
@Module
abstract class ViewModelBuilder {

    /**
     * Dagger supplies the body, so any request for ViewModelProvider.Factory receives the injected
     * ViewModelFactory.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
