/*
 * Shows the home-option snack bar while the view model holds a home option. While the shared
 * visibility flag is true, it dismisses itself after three seconds.
 */
package nl.elletec.rtlnl.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import d00.hide
import kotlinx.coroutines.delay
import nx.HomeOptionSnackBar

@Composable
fun MainActivity.RevertHomeSnackBarContent(snackVisible: MutableState<Boolean>) {
    val revertPrompt = viewModel.homeOption.collectAsState().value
    revertPrompt?.let {
        HomeOptionSnackBar(
            homeOption = it,
            onRevertHome = {
                viewModel.onRevertHome()
                snackVisible.value = false
                binding.revertHomeSnack.hide()
            }
        )
    }
    if (snackVisible.value) {
        // The Unit key starts the timer when this block enters composition. A false flag removes
        // the block and cancels the timer, so showing it again restarts the full three seconds.
        LaunchedEffect(Unit) {
            delay(3000)
            snackVisible.value = false
            viewModel.clearRevertHome()
        }
    }
}
