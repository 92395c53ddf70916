/*
 * Defines what the received-share dialog layout binds to: three observable display strings and
 * accept and decline callbacks.
 */
package com.melneren.oneapp.evreza.ui.receivedshare

import androidx.databinding.ObservableField

interface EvreZaReceivedShareActions {
    val carName: ObservableField<String>

    val ownerName: ObservableField<String>

    val imageUrl: ObservableField<String>

    fun onDecline()

    fun onAccept()
}
