package resources

import android.content.Context
import androidx.annotation.StringRes

/** The app's texts for screen models, which hold no context of their own. */
class ResourceProvider(context: Context) {

    private val context = context.applicationContext

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
