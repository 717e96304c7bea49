package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences: the default preferences file of the package. */
class AppPreferences(context: Context?) :
    SharedPreferences by context!!.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
