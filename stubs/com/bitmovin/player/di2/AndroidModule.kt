// Stand-in for an internal of the player SDK (not in the tree): the DI module that hands the player's components
// the Android pieces they need from a Context.
package com.bitmovin.player.di2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper

class AndroidModule {
    fun looper(context: Context): Looper = context.mainLooper

    fun handler(looper: Looper): Handler = Handler(looper)

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + ".player", Context.MODE_PRIVATE)

    fun assetManager(context: Context): AssetManager = context.assets
}
