/*
 * Shows the privacy policy screen by binding its layout to a PrivacyPolicyViewModel and asking
 * that view model to load the policy URL. When the view model emits an OpenMoreDetails event, the
 * fragment opens the URL in a custom tab. Observation is tied to viewLifecycleOwner, so events
 * stop arriving once the fragment's view is destroyed.
 */
package com.melneren.oneapp.ui.accountsettings.privacypolicy

import android.os.Bundle
import android.view.View
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentPrivacyPolicyBinding
import app.intents.IntentLauncher
import oneapp.domain.internal.dialogs.DialogTextModel
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class PrivacyPolicyFragment : UIDataBindingFragment<FragmentPrivacyPolicyBinding>(
    ViewModelConfig(PrivacyPolicyViewModel::class)
) {
    override fun getLayoutResId(): Int = LayoutIds.fragment_privacy_policy

    override fun onBindingReady(dataBinding: FragmentPrivacyPolicyBinding) = with(dataBinding) {
        // Finds the view model created from the ViewModelConfig, sets it on the binding and starts
        // the URL load. A later binding does not reload while a URL is already held.
        setViewModel((viewModels.first { it is PrivacyPolicyViewModel } as PrivacyPolicyViewModel).apply {
            this.initFromFragment()
        })
    }

    override fun getMessageResId(): Int = StringResourceIds.account_privacyPolicy_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerObservers()
    }

    /**
     * OpenMoreDetails is the only UiEvent subclass, so the when covers every event.
     */
    private fun registerObservers() {
        (viewModels.first { it is PrivacyPolicyViewModel } as PrivacyPolicyViewModel)
            .navigationEvent.observe(
                viewLifecycleOwner,
                FunctionObserver { event: PrivacyPolicyViewModel.UiEvent ->
                    when (event) {
                        is PrivacyPolicyViewModel.UiEvent.OpenMoreDetails -> openUrl(event.url)
                    }
                }
            )
    }

    private fun openUrl(url: String) {
        // With a null context, neither the tab launch nor the error dialog happens.
        context?.let {
            // An error dialog is shown only when the link explicitly could not be opened
            if (IntentLauncher.openInCustomTab(it, url) == false) {
                showDefaultErrorDialog(
                    title = DialogTextModel(StringResourceIds.error_error_occurred),
                    message = DialogTextModel(StringResourceIds.error_cannot_open_link),
                    positiveLabel = DialogTextModel(StringResourceIds.general_ok)
                )
            }
        }
    }
}
