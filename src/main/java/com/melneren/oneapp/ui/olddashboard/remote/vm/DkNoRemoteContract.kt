package com.melneren.oneapp.ui.olddashboard.remote.vm

/**
 * Events of the digital key card shown for vehicles without remote services.
 */
interface DkNoRemoteContract {

    sealed class Event {
        object ShortPress : Event()
        object Error : Event()
        object OpenEvreZaSetup : Event()
    }
}
