/*
 * Adds AdFreeViewModel to Dagger's ViewModel map under its own class key, which is the map that
 * ViewModelFactory reads. Each further ViewModel needs a similar binding method.
 */
package nl.elletec.rng.dagger

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import nl.elletec.rng.intro.premium.AdFreeViewModel

/**
 * Registers all available ViewModels with the Dagger configuration.
 */
@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AdFreeViewModel::class)
    abstract fun bindViewModel(viewModel: AdFreeViewModel): ViewModel
}
