/*
 * Holds one Bluetooth connection's state: the target device, callbacks, a main-looper handler for
 * timeout work, and flags. isConnected and connectState change only through setConnected and
 * updateConnectState.
 */
package bleconnect

import android.bluetooth.*
import android.os.*
import com.oplayer.orunningplus.manager.ConnectDeviceCallback

class BleConnectManager {
    val handler = Handler(Looper.getMainLooper())
    var timeoutRunnable: Runnable? = null
    var callbacks: List<ConnectDeviceCallback>? = null
    var checkDualMode = false
    var forceNotifyConnected = false
    var device: BluetoothDevice? = null
    /**
     * Null when the platform reports no Bluetooth adapter.
     */
    val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    var isConnected = false
        private set
    var connectState: Int? = null
        private set

    fun setConnected(connected: Boolean) {
        isConnected = connected
    }

    fun updateConnectState(state: Int) {
        connectState = state
    }
}
