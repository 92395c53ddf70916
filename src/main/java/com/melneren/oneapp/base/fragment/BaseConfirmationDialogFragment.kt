/*
 * Shows and dismisses a confirmation dialog in response to events from the fragment's resolved
 * view models, using one injected ConfirmationDialogVM. When the view is created, it subscribes to
 * each view model's confirmationScreenEvent, and every event is routed to either showing or
 * dismissing the dialog.
 */
package com.melneren.oneapp.base.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationHost
import app.ui.state2.UuidLookup
import oneapp.utils.bases.binding.vm.BaseViewModel.ConfirmationEvent
import org.koin.android.ext.android.inject
import app.viewmodel2.ViewModelConfig

/**
 * Base Fragment class to handle showing confirmation dialogs with the ConfirmationDialogVM dialog.
 *
 * The [confirmationViewModel] property can be overridden when needed.
 *
 * @param viewModelsData [ViewModelConfig] array.
 */
@Suppress("unused")
@StabilityInferred(parameters = 0)
abstract class BaseConfirmationDialogFragment(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseAnalyticsFragment(*viewModelsData), UuidLookup, ConfirmationHost {

    /**
     * ViewModel for the dialog
     */
    open val confirmationViewModel: ConfirmationDialogVM by inject()

    /* Helpers
        ------------------------------------------------------------------------------------------ */

    /**
     * Wrapper to setup all the ViewModels
     */
    private fun bindViewModels() {
        observeConfirmations()
    }

    private fun observeConfirmations() {
        // Only view models built from the constructor configs are observed here; extraViewModels
        // are not included.
        viewModels.forEach { viewModel ->
            viewModel.confirmationScreenEvent.observe(viewLifecycleOwner, { handleConfirmationEvent(it) })
        }
    }

    private fun handleConfirmationEvent(event: ConfirmationEvent) {
        // Every show request reuses the same confirmationViewModel instance and attaches the
        // dialog to the parent fragment manager.
        when (event) {
            is ConfirmationEvent.ShowConfirmationDialog -> showDialog(
                parentFragmentManager,
                event.confirmationConfig,
                confirmationViewModel
            )
            is ConfirmationEvent.DismissConfirmation -> dismissConfirmationDialog()
        }
    }

    /* Lifecycle
        ------------------------------------------------------------------------------------------ */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here ties the observers to viewLifecycleOwner, so they are dropped when the
        // view is destroyed and added again when it is recreated.
        bindViewModels()
    }
}
