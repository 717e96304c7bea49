/*
 * Hands out the activity's default ViewModel factory on demand, reading it at each call rather
 * than capturing it at construction.
 */
package nl.elletec.rtlnl.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
