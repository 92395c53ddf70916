/*
 * Navigation directions for the delete-account screen, with one action to the confirmation
 * destination that takes no arguments.
 */
package com.melneren.oneapp.ui.accountsettings.deleteaccount

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds

@StabilityInferred(parameters = 1)
class DeleteAccountFragmentDirections {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty arguments bundle.
         */
        fun actionToConfirmation(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_deleteaccountConfirmationFragment)
    }
}
