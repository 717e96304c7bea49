/*
 * Returns the activity's ViewModelStore on each call, so ViewModels built through it are scoped to
 * that activity.
 */
package nl.elletec.rtlnl.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
