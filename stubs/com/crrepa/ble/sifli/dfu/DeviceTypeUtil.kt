/* Stand-in for the watch vendor's SDK: keeps the watch's type. */
package com.crrepa.ble.sifli.dfu

object DeviceTypeUtil {
    var deviceType: String? = null

    fun isDeviceType(type: String) = deviceType == type
}
