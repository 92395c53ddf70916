/*
 * Defines what the profile installation intro view model exposes to its screen: a StateFlow
 * holding the title, description and continue-button text, plus a continue action.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import kotlinx.coroutines.flow.StateFlow

sealed interface MVProfileInstallationIntroContract : MVViewModelContract {
    val state: StateFlow<IntroState>
    fun onContinue()

    data class IntroState(
        val title: String,
        val description: String,
        val continueButton: String
    )
}
