/*
 * Contract for the delete-account screen: two user actions, and the two events the view model
 * posts in response.
 */
package com.melneren.oneapp.ui.accountsettings.deleteaccount

import androidx.compose.runtime.internal.StabilityInferred

interface DeleteAccountActions {
    fun onDeleteAccountClick()
    fun onBackClick()

    @StabilityInferred(parameters = 1)
    sealed class DeleteAccountEvent{
        object Back : DeleteAccountEvent()
        object AccountDeleted : DeleteAccountEvent()
    }
}
