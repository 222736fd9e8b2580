/*
 * Single-method callback, so a Kotlin lambda can stand in for it.
 */
package com.oplayer.orunningplus.manager

fun interface ConnectDeviceCallback {
    fun onConnectSuccess()
}
