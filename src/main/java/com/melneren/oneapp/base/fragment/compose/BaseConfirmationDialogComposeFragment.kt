/*
 * Shows, updates and dismisses one confirmation dialog in response to the confirmation events of
 * the fragment's view models. Once the view exists, each view model in viewModels (not
 * extraViewModels) gets an observer tied to the view lifecycle. Each event either shows the dialog
 * or dismisses it. Showing reuses the dialog fragment tagged "confirmation.dialog" in the parent
 * fragment manager if one is already there, and otherwise creates one. Every newly created dialog
 * receives the same lazily resolved ConfirmationDialogVM.
 */
package com.melneren.oneapp.base.fragment.compose

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogFragment
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import app.koin2.getScope
import app.ui.state2.UuidLookup
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utilsnative.extensions.logMessage
import app.viewmodel2.ViewModelConfig

abstract class BaseConfirmationDialogComposeFragment(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseAnalyticsComposeFragment(*viewModelsData), UuidLookup {

    /**
     * Resolved from this fragment's Koin scope on first access, then reused for every dialog this
     * fragment creates.
     */
    protected val dialogViewModel : ConfirmationDialogVM by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getScope(this).get(ConfirmationDialogVM::class, null, null)
    }

    private fun setupBindings() {
        observeConfirmationEvents()
    }

    /**
     * Observe confirmation events from all view model
     */
    private fun observeConfirmationEvents() {
        // Observers use viewLifecycleOwner, so this must run only after the view is created, and
        // they are dropped when the view is destroyed.
        viewModels.forEach { viewModel ->
            viewModel.confirmationScreenEvent.observe(viewLifecycleOwner) {
                handleConfirmationEvent(it)
            }
        }
    }

    /**
     * Processing confirmation events
     */
    private fun handleConfirmationEvent(event: BaseViewModel.ConfirmationEvent) {
        when (event) {
            is BaseViewModel.ConfirmationEvent.ShowConfirmationDialog -> {
                // The dialog goes into the parent fragment manager, so it sits beside this
                // fragment rather than inside it.
                showConfirmationDialog(parentFragmentManager, event.confirmationConfig, dialogViewModel)
            }

            is BaseViewModel.ConfirmationEvent.DismissConfirmation -> {
                dismissConfirmationDialog()
            }
        }
    }

    /**
     * If [ConfirmationDialogFragment] exist, it will be updated but if not - will be created
     */
    private fun showConfirmationDialog(fragmentManager: FragmentManager, config: ConfirmationConfig, viewModel: ConfirmationDialogVM) {
        // The tag must match the one used in createConfirmationDialog; the lookup is what keeps a
        // single dialog per manager under that tag.
        val dialogFragment = fragmentManager.findFragmentByTag("confirmation.dialog") as? ConfirmationDialogFragment
        if (dialogFragment != null) {
            // An existing dialog replays its view model events before taking the new config.
            updateConfirmationDialog(config, dialogFragment)
        } else {
            createConfirmationDialog(config, fragmentManager, this, viewModel)
        }
    }

    private fun createConfirmationDialog(
        config: ConfirmationConfig,
        manager: FragmentManager,
        fragment: BaseConfirmationDialogComposeFragment,
        viewModel: ConfirmationDialogVM
    ) {
        // show() commits the transaction with fade animations, but the commit itself is deferred
        // until the pending transactions run.
        ConfirmationDialogFragment.newInstance(config).apply { setViewModel(viewModel) }.show(
            manager.beginTransaction().setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out
            ),
            "confirmation.dialog"
        )
        try {
            // Runs the commit now, so a later findFragmentByTag sees the dialog; any failure is
            // printed and logged instead of propagating.
            manager.executePendingTransactions()
        } catch (error: Throwable) {
            error.printStackTrace()
            logMessage(fragment::class.java, "Show cofirmation dialog warning: ${error.message ?: error.localizedMessage}")
        }
    }

    private fun updateConfirmationDialog(config: ConfirmationConfig, fragment: ConfirmationDialogFragment) {
        fragment.replayViewModelEvents()
        fragment.applyConfig(config)
    }

    /**
     * Matches by type rather than tag and acts on the first match only; does nothing when no
     * confirmation dialog is present.
     */
    fun dismissConfirmationDialog() {
        (parentFragmentManager.fragments.firstOrNull { fragment ->
            fragment is ConfirmationDialogFragment
        } as? ConfirmationDialogFragment)?.apply {
            dismissDialog()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base class's error, toast and loading observers
        // are attached first.
        setupBindings()
    }
}
