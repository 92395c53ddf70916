/*
 * Holds the splash screen's immutable UI state: optional image and description content, one-shot
 * navigation and alert events, and an animation-finished flag. Every event defaults to consumed,
 * so nothing fires until a new copy sets one to triggered.
 */
package com.melneren.oneapp.ui.splash

import androidx.compose.runtime.Stable
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

@Stable
data class SplashVMState(
    val image: String? = null,
    val descriptionText: String? = null,
    val updateAppEvent: StateEvent = consumed,
    val optionalUpdateEvent: StateEvent = consumed,
    val showUpcomingDowntimeEvent: StateEventWithContent<ShowUpcomingDowntime> = consumed(),
    val showLoginScreenEvent: StateEvent = consumed,
    val showDowntimeAlertEvent: StateEvent = consumed,
    val openEvreZaInvitationForAlreadyLoggedUserEvent: StateEvent = consumed,
    val openPinFlowForAlreadyLoggedUserEvent: StateEvent = consumed,
    val showProxyDetectionAlertEvent: StateEvent = consumed,
    val animationEnded: Boolean = false,
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy parameters and is
     * recomputed for each new instance.
     */
    val hasImageOrText: Boolean = image != null || descriptionText != null
}
