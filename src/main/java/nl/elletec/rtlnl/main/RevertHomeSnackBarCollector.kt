/*
 * Waits 1.5 seconds, then records the wanted visibility and slides the revert-home snack in or
 * out.
 */
package nl.elletec.rtlnl.main

import android.view.View
import androidx.compose.runtime.MutableState
import d00.hide
import d00.show
import kotlinx.coroutines.delay

suspend fun MainActivity.RevertHomeSnackBarCollector(
    snackVisible: MutableState<Boolean>,
    visible: Boolean
) {
    delay(1500)
    snackVisible.value = visible
    if (visible) {
        binding.revertHomeSnack.runAnimateSlideIn(
            onShow = {
                binding.revertHomeSnack.show()
            },
            onHide = {}
        )
    } else if (binding.revertHomeSnack.visibility == View.VISIBLE) {

        binding.revertHomeSnack.runAnimateSlideOut(
            onShow = {},
            onHide = {
                binding.revertHomeSnack.hide()
            })
    }
}
