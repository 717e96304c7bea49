package nl.elletec.rng.data

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import nl.elletec.rng.service.AppConfig

/** AppConfig as the app builds it; Firebase (its remote config) gets a local test app first. */
fun testAppConfig(context: Context): AppConfig {
    if (FirebaseApp.getApps(context).isEmpty()) {
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build())
    }
    return AppConfig(context, context.getSharedPreferences("test", Context.MODE_PRIVATE), Gson())
}
