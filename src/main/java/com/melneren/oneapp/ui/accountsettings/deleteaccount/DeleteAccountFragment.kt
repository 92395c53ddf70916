/*
 * Shows the delete-account screen with the toolbar visible and binds the delete-account view model
 * to the layout. When that view model emits AccountDeleted, the fragment moves to the confirmation
 * screen through the generated navigation action. Other events are ignored here.
 */
package com.melneren.oneapp.ui.accountsettings.deleteaccount

import android.os.Bundle
import analytics.AnalyticsScreenData
import androidx.navigation.fragment.findNavController
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenDeleteAccountBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ProfileAnalyticsFlow

class DeleteAccountFragment : UIDataBindingFragment<ScreenDeleteAccountBinding>(
        ViewModelConfig(
            viewModelClass = DeleteAccountViewModel::class
        )
) {
    override fun getLayoutResId(): Int = LayoutIds.screen_delete_account

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.DeleteAccountConfirmationRoute))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events are observed with the fragment as lifecycle owner, so they stop arriving once it
        // is destroyed.
        val  viewModel =  viewModels.first { it is DeleteAccountViewModel } as DeleteAccountViewModel
        viewModel.viewEvent.observe(this){handleDeleteEvent(it)}
    }

    override fun onBindingReady(dataBinding: ScreenDeleteAccountBinding) {
        // The first registered view model is bound to the layout
        dataBinding.setViewModel(viewModels.first { it is Any } as DeleteAccountActions)
        showToolbar()
    }

    private fun handleDeleteEvent(event: DeleteAccountActions.DeleteAccountEvent) {
        if (event is DeleteAccountActions.DeleteAccountEvent.AccountDeleted) {
            navigateToConfirmation()
        }
    }

    private fun navigateToConfirmation() {
        // The action comes from the graph's generated directions, and findNavController navigates
        // on the controller that hosts this fragment.
        DeleteAccountFragmentDirections.actionToConfirmation().let {
            findNavController().navigate(it)
        }

    }
}
