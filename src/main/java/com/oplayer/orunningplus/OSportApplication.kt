/*
 * Keeps the application object in a static field from construction on; getContext throws until
 * Android has created it.
 */
package com.oplayer.orunningplus

import android.app.Application

class OSportApplication : Application() {
    init {
        instance = this
    }

    companion object {
        private lateinit var instance: OSportApplication

        fun getContext() = instance
    }
}
