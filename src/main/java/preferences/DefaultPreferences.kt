package preferences

import android.content.Context
import android.content.SharedPreferences

/** The default preferences file of the package. */
object DefaultPreferences {
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
