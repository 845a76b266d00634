/*
 * Stores and reads boolean flags in a private shared-preferences file named caccia_preferences.
 */
package com.caldanex.gioco.ui.utils

import android.content.Context

/**
 * Flags kept across starts in the app's shared preferences.
 */
class Preferences(context: Context) {
    private val sharedPreferences = context.getSharedPreferences("caccia_preferences", Context.MODE_PRIVATE)

    fun saveBoolean(key: String, value: Boolean) {
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun retrieveBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)
}
