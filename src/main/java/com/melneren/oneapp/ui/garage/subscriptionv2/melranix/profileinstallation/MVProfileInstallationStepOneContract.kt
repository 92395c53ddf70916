/*
 * Defines what the step one view model exposes to its screen: a StateFlow holding the title,
 * description and continue-button text, plus a continue action.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import kotlinx.coroutines.flow.StateFlow

sealed interface MVProfileInstallationStepOneContract : MVViewModelContract {
    val state: StateFlow<StepOneState>
    fun onContinue()

    data class StepOneState(
        val title: String,
        val description: String,
        val continueButton: String
    )
}
