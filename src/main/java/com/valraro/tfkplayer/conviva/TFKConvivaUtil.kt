/*
 * Adds listeners to an OldTFKConviva that send each reported error and warning to Android's log
 * under tag "TFK", using the instance's class name as the message.
 */
package com.valraro.tfkplayer.conviva

import android.util.Log

internal object TFKConvivaUtil {

    fun log(convivaOld: OldTFKConviva) {
        convivaOld.errorListeners.add { e ->
            Log.e("TFK", convivaOld.javaClass.simpleName, e)
        }
        convivaOld.warningListeners.add { warning ->
            Log.w("TFK", convivaOld.javaClass.simpleName, warning)
        }
    }

}
