/*
 * Reads and writes booleans in the private preferences file named app, which is fetched through
 * the application context on every access. putBoolean commits with apply, which writes to disk
 * asynchronously; ResUtils reads strings through the same context.
 */
package com.oplayer.orunningplus.utils

import android.content.Context
import com.oplayer.orunningplus.OSportApplication

object PreferencesUtil {
    private val preferences get() = OSportApplication.getContext().getSharedPreferences("app", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}

object ResUtils {
    fun getString(id: Int) = OSportApplication.getContext().getString(id)
}
