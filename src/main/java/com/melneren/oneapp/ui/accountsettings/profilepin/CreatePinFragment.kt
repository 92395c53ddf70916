/*
 * Hosts the create-PIN screen: it renders the view model's PinInputState through a code-input
 * component, sends each typed change to CreatePinVM, and reacts to queued events. When the view
 * model queues OpenConfirmPage, the fragment navigates to the confirm destination with the current
 * code and the incoming args string. It then asks the view model to drop that event so it is not
 * handled again. The same args string sets the analytics screen's create-PIN flag.
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

import analytics.AnalyticsScreenData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.code.CodeInputWithFootnotes
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SecuritySettingsFlow
import app.theme.AppThemeProvider
import app.theme.DesignTokens
import app.viewmodel2.ViewModelConfig

class CreatePinFragment : UIComposeFragment(
    ViewModelConfig(CreatePinVM::class)
) {

    /**
     * Finds the instance by type in the base class's viewModels list on first use; first throws if
     * nothing matches.
     */
    private val viewModel by lazy { viewModels.first { it is CreatePinVM } as CreatePinVM }
    private val args by navArgs<CreatePinFragmentArgs>()

    @Composable
    private fun MainScreenContent(
        modifier: Modifier = Modifier,
        state: PinInputState
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(DesignTokens.Spacing.contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            CodeInputWithFootnotes(
                modifier = Modifier.fillMaxWidth(),
                title = state.title,
                enteredCode = state.code,
                footnotes = state.footnotes,
                isError = state.hasError,
                onCodeChange = viewModel::onPinCodeChange,
                onDoneClicked = {}
            )
        }
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()

        AppThemeProvider {
            MainScreenContent(
                state = state
            )
        }

        // Keyed on the event list, so the effect restarts whenever events are added or removed.
        // Each run handles only the head event, and consuming it changes the list, which starts
        // the next run.
        LaunchedEffect(state.events) {
            val event = state.events.firstOrNull() ?: return@LaunchedEffect
            when (event) {
                CreatePinEvent.Event.OpenConfirmPage -> navigateToConfirmPage()
            }
            viewModel.consumeEvent(event)
        }
    }

    //region Helper methods
    private fun getArgsValue() = args.args

    //endregion

    //region Navigation
    private fun navigateToConfirmPage() {
        // The code is read from the state flow when this runs, so it is whatever code queued the
        // event.
        val action =
            CreatePinFragmentDirections.actionConfirmPinFragment(viewModel.state.value.code, getArgsValue())
        findNavController().navigate(action)
    }

    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.CreatePinScreen(
            path = SecuritySettingsFlow.PinRoute.PinScreen(
                createPinFlow = getArgsValue() == "create_pin"
            )
        )
    )

    companion object
}
