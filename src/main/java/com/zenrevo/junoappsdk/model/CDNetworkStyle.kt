/*
 * Maps each network style to its public number, its API string and its BLE code.
 */
package com.zenrevo.junoappsdk.model

enum class CDNetworkStyle(val value: Int, internal val apiValue: String, internal val bleValue: Int) {
    FOUR_G(1, "4G", 4),
    WIFI(2, "WIFI", 1),
    LAN(3, "LAN", 2),
    OFFLINE(4, "", 0);

    companion object{

    }

}
