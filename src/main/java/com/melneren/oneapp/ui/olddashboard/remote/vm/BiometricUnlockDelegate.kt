package com.melneren.oneapp.ui.olddashboard.remote.vm

/**
 * Biometric confirmation asked for by the remote cards before an unlock.
 */
interface BiometricUnlockDelegate {

    sealed class Event {
        object RequestBiometrics : Event()
    }
}
