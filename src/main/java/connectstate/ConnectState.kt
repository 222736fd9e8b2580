/*
 * Process-wide reconnect counter that any code can read or reset.
 */
package connectstate

object ConnectState {
    var reconnectCount = 0
}
