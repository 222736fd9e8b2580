/*
 * Writes debug-level log lines under the fixed tag BleLog.
 */
package blelog

import android.util.Log

object BleLog {
    fun log(message: String) = Log.d("BleLog", message)
}
