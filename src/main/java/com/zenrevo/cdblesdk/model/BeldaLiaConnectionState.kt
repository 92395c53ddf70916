/*
 * Connection lifecycle states reported for a device link.
 */
package com.zenrevo.cdblesdk.model

enum class BeldaLiaConnectionState {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
}
