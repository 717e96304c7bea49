package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks shared by the screens.
 */
object PermissionUtils {
    /**
     * True when the user has granted [permission] to the app (always true below API 23, where
     * permissions are granted at install).
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
