package com.melneren.oneapp.ui.olddashboard.remote.vm

/**
 * Control events of the remote card wrapper, read by the dashboard fragment.
 */
interface RemoteWrapperContract {

    /**
     * RemoteReady tells the screen to move from the pending remote and biometric streams to the
     * live ones.
     */
    sealed class Event {
        object OpenEvreZaSetup : Event()
        object RemoteReady : Event()
    }
}
