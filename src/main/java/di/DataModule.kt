package di

import android.content.Context
import app.readstate.ReadStateRepository
import nl.elletec.rng.data.local.AppDatabase
import androidx.room.Room

/** Provides the app's Room database and the read-state repository on top of it. */
class DataModule {

    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()

    fun provideReadStateRepository(appDatabase: AppDatabase): ReadStateRepository =
        ReadStateRepository(appDatabase.readStateDao())
}
