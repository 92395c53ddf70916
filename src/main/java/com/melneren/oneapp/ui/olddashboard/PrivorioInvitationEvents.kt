/*
 * The one Dismiss action is used to close the invitation sheet.
 */
package com.melneren.oneapp.ui.olddashboard

interface PrivorioInvitationEvents {

    sealed interface Action {
        object Dismiss : Action
    }
}
