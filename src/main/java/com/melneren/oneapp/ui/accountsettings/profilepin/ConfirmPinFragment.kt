/*
 * Shows a PIN entry screen driven by ConfirmPinVM and routes the user onward when a confirmation
 * dialog is answered. After the view is created, the pin and flowName navigation arguments are
 * passed to the view model through initialize, and dialog events start being observed. The view
 * model's stateFlow feeds CodeInputWithFootnotes, and each edit to the code goes back through
 * onPinChanged. A start-button press on the success or error dialog reopens
 * SecuritySettingsActivity and finishes the host activity; the other dialog events only finish it.
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.code.CodeInputWithFootnotes
import app.theme.AppThemeProvider
import app.theme.DesignTokens
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment
import com.melneren.oneapp.ui.accountsettings.SecuritySettingsActivity
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SecuritySettingsFlow

class ConfirmPinFragment : UIComposeFragment(ViewModelConfig(ConfirmPinVM::class)) {
    /**
     * This is looked up on first use instead of at construction, and the lookup throws
     * NoSuchElementException if no entry in viewModels is a ConfirmPinVM.
     */
    private val viewModel: ConfirmPinVM by lazy {
        findViewModel()
    }

    /**
     * The navArgs delegate builds this from the fragment's arguments through
     * ConfirmPinFragmentArgs.fromBundle on first access, so a missing pin or flowName fails there.
     */
    val navArgs: ConfirmPinFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        // Collect the pin input state
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        // Reading state.value inside the theme makes the screen recompose each time a new
        // PinInputState is emitted.
        AppThemeProvider {
            MainScreenContent(state = state.value)
        }
    }

    @Composable
    private fun MainScreenContent(modifier: Modifier = Modifier, state: PinInputState) {
        Box(
            modifier = modifier.fillMaxSize().padding(DesignTokens.Spacing.medium),
            contentAlignment = Alignment.TopStart,
        ) {
            // Title, code, error flag and footnotes all come from the current state, and each
            // change to the typed code is passed straight to viewModel.onPinChanged.
            CodeInputWithFootnotes(
                modifier = Modifier.fillMaxWidth(),
                title = state.title,
                enteredCode = state.code,
                isError = state.hasError,
                footnotes = state.footnotes,
                onCodeChange = viewModel::onPinChanged,
                onDoneClicked = {},
            )
        }
    }

    private fun findViewModel(): ConfirmPinVM {
        return viewModels.first { it is ConfirmPinVM } as ConfirmPinVM
    }

    private fun observeDialogEvents() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so each
        // onViewCreated adds exactly one live observer.
        dialogViewModel
            .events
            .observe(viewLifecycleOwner) { handleDialogAction(it) }
    }

    private fun handleDialogAction(action: ConfirmationDialogVM.ConfirmationEvent) {
        // A start button on a dialog whose id is neither SUCCESS_DIALOG nor ERROR_DIALOG matches
        // no branch, so nothing happens.
        when (action) {
            is ConfirmationDialogVM.ConfirmationEvent.StartButtonClicked -> when (action.dialogId) {
                SUCCESS_DIALOG, ERROR_DIALOG -> {
                    startActivity(
                        Intent(
                            activity,
                            SecuritySettingsActivity::class.java,
                        ),
                    )
                    activity?.finish()
                }
            }

            is ConfirmationDialogVM.ConfirmationEvent.EndButtonClicked,
            is ConfirmationDialogVM.ConfirmationEvent.Dismissed,
            is ConfirmationDialogVM.ConfirmationEvent.OnBackPressed,
            -> {
                activity?.finish()
            }
        }
    }

    /**
     * The flag is true only when flowName equals "create_pin"; any other flow name reports false.
     */
    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.CreatePinScreen(
            path = SecuritySettingsFlow.PinRoute.ConfirmPinScreen(navArgs.flowName == FLOW_CREATE_PIN),
        ),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so initialize gets the same pin and flowName again
        // whenever the view is rebuilt.
        viewModels.first { it is ConfirmPinVM }.let {
            it as ConfirmPinVM
            it.initialize(navArgs.pin, navArgs.flowName)
        }
        observeDialogEvents()
    }

    companion object {
        /**
         * These ids are matched against action.dialogId in handleDialogAction.
         */
        private const val SUCCESS_DIALOG = "SUCCESS_DIALOG"
        private const val ERROR_DIALOG = "ERROR_DIALOG"
        private const val FLOW_CREATE_PIN = "create_pin"
    }
}
