/*
 * Tracks a remote command for one charger serial, either InProgress or Completed. Serial checks
 * ignore case, and isInProgressFor needs both the InProgress state and a matching serial.
 */
package com.melneren.oneapp.ui.privorio

import oneapp.utilsnative.extensions.equalsIgnoreCase

sealed interface PrivorioCommandState {
    val serialNumber: String

    fun isSameSerial(serialNumber: String): Boolean =
        serialNumber.equalsIgnoreCase(this.serialNumber)

    fun isInProgressFor(serialNumber: String) =
        this is InProgress && isSameSerial(serialNumber)

    data class InProgress(override val serialNumber: String) : PrivorioCommandState

    data class Completed(override val serialNumber: String) : PrivorioCommandState
}
