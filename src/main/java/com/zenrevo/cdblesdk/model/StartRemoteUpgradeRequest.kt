/*
 * Byte codes selecting the upgrade channel for a remote upgrade.
 */
package com.zenrevo.cdblesdk.model

class StartRemoteUpgradeRequest {

    enum class UpgradeMode(val value: Byte) {
        BLE(0x04),
        DIAGNOSTIC(0x05)
    }
}
