/*
 * Declares eight command objects for a scan flow. It also declares a bindable progress flag and
 * retry, close, help and confirm callbacks.
 */
package com.melneren.oneapp.ui.vinscan

import androidx.databinding.ObservableBoolean

interface VinScanCommands {
    sealed class Command {
        object Retry : Command()
        object Next : Command()
        object Confirm : Command()
        object Cancel : Command()
        object Skip : Command()
        object Help : Command()
        object Submit : Command()
        object Refresh : Command()
    }

    val progressVisible: ObservableBoolean

    fun onRetry()

    fun close()

    fun onHelp()

    fun onConfirm()
}
