/*
 * Gives the navigation action for leaving the service picker; the private constructor leaves only
 * the companion factory usable.
 */
package com.melneren.oneapp.ui.payment.service

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds

class SelectServiceFragmentDirections private constructor() {
    companion object {
        fun toPayments(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_payments)
        }
    }
}
