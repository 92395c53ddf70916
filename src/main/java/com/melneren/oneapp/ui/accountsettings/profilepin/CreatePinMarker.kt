package com.melneren.oneapp.ui.accountsettings.profilepin

import androidx.compose.runtime.Stable

@Stable
interface CreatePinMarker

@Stable
sealed interface CreatePinEvent {
    sealed interface Event {
        /**
         * This is a single instance, so list removal by equality in consumeEvent always matches a
         * queued copy.
         */
        data object OpenConfirmPage : Event

    }

}
