/*
 * Shows the screen that follows a successful account deletion, with the toolbar and the state
 * view's title hidden. It observes the delete-account view model's events. On a Back event it
 * calls navigateUp, which starts the splash screen in a new task before running the normal up
 * navigation.
 */
package com.melneren.oneapp.ui.accountsettings.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenDeleteAccountConfirmationBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ProfileAnalyticsFlow

class DeleteAccountConfirmationFragment: UIDataBindingFragment<ScreenDeleteAccountConfirmationBinding>(
    ViewModelConfig(
        viewModelClass = DeleteAccountViewModel::class
    )
) {

    override fun getLayoutResId(): Int = LayoutIds.screen_delete_account_confirmation

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.AccountDeletedRoute))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val  viewModel =  viewModels.first { it is DeleteAccountViewModel } as DeleteAccountViewModel
        // Observing with the fragment as owner ties the subscription to its lifecycle. Only Back
        // events are acted on here.
        viewModel.viewEvent.observe(this){handleDeleteEvent(it)}
    }

    private fun handleDeleteEvent(event: DeleteAccountActions.DeleteAccountEvent) {
        if (event is DeleteAccountActions.DeleteAccountEvent.Back) {
            navigateUp()
        }
    }

    override fun onBindingReady(dataBinding: ScreenDeleteAccountConfirmationBinding) {
        // The first registered view model is bound to the layout
        dataBinding.setViewModel(viewModels.first { it is Any } as DeleteAccountActions)
        hideToolbar()
        dataBinding.stateView.setTitleVisiblity(View.GONE)
    }

    override fun navigateUp(): Boolean {
        // If the fragment has no context, no splash screen is started and only the base navigateUp
        // runs.
        this.context?.let {
            // NEW_TASK with CLEAR_TOP launches the splash screen and removes any activities above
            // it if it is already in the task.
            navigator.createSplashIntent(it).also {  intent ->
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
        return super.navigateUp()
    }
}
