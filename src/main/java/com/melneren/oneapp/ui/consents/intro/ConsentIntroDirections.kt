/*
 * Supplies the navigation action from the consent intro screen to the consent details screen,
 * building a new action-only direction on each read.
 */
package com.melneren.oneapp.ui.consents.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds

class ConsentIntroDirections {
    companion object ActionFactory {
        val navigateToDetails: NavDirections
            get() = ActionOnlyNavDirections(ViewIds.action_consents_intro_to_consents_details)
    }
}
