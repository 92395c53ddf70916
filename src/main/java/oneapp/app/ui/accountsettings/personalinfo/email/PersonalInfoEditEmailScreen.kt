/*
 * Edits an account email address in Compose. The public screen reads state and one-shot effects
 * from an EmailViewModel and turns the verify effect into navigation. It then hands the state and
 * the view model's onEvent to a private content composable. That content draws a back top bar, an
 * email field and one primary button, and sends typing and submit actions back as events. Back
 * navigation goes straight to navigationHandler and never passes through the view model.
 */
package oneapp.app.ui.accountsettings.personalinfo.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.ButtonSpecs
import app.ui.input.Email
import app.dialog.showPreview
import app.ui.topbar.TopBar
import com.melneren.oneapp.base.compose.screen.BaseScreen
import com.melneren.oneapp.base.compose.screen.ScreenAnalytics
import com.melneren.oneapp.base.compose.utils.CollectSideEffect
import oneapp.app.ui.accountsettings.personalinfo.NavEvent
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoTextField
import oneapp.design.compose.widgets.button.buttonList
import org.koin.androidx.compose.koinViewModel
import uistate.UiState
import app.util4.AnalyticsTracker

/**
 * The view model defaults to the Koin-provided PersonalInfoEditEmailVM. Any
 * EmailViewModel can be passed instead.
 */
@Composable
fun PersonalInfoEditEmailScreen(
    navigationHandler: (NavEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EmailViewModel = koinViewModel<PersonalInfoEditEmailVM>(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // by delegate makes each recomposition read the latest EmailState.
    val state by viewModel.observeState().collectAsStateWithLifecycle()
    val effects = viewModel.observeEffects()
    
    // The only effect handled here forwards both the email and legacyAccountInfo unchanged into
    // NavEvent.VerifyEmailScreen.
    CollectSideEffect(effects) { it: EmailViewModel.EmailEffect ->
        when (it) {
            is EmailViewModel.EmailEffect.NavigateToVerifyScreen -> {
                navigationHandler(NavEvent.VerifyEmailScreen(it.email, it.legacyAccountInfo))
            }
        }
    }
    
    BaseScreen(viewModel = viewModel)
    ScreenAnalytics(viewModel = viewModel)
    
    PersonalInfoEditEmailContent(
        state = state,
        eventHandler = viewModel::onEvent,
        navigationHandler = navigationHandler,
        modifier = modifier
    )
}

/**
 * Stateless apart from the dialog branch: everything it shows comes from state, and every user
 * action leaves through eventHandler or navigationHandler, so it can be driven without a view
 * model.
 */
@Composable
private fun PersonalInfoEditEmailContent(
    state: EmailViewModel.EmailState,
    eventHandler: (EmailViewModel.EmailEvent) -> Unit,
    navigationHandler: (NavEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    ShowDialog(state.dialogState)
    
    // The caller's modifier is reused for the Scaffold, the TopBar and the button list. In the
    // body, the small vertical padding is applied first and the scaffold's paddingValues second,
    // so the content clears both bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                modifier = modifier,
                title = state.title,
                navigationIconRes = DrawableIds.oa_ic_back,
                onNavigationClick = {
                    navigationHandler(NavEvent.PopBackStack)
                }
            )
        },
        bottomBar = {
            buttonList(
                listOf(
                    ButtonSpecs(
                        title = state.bottomButtonState.label,
                        isEnabled = state.bottomButtonState.enabled,
                        type = oneapp.design.compose.widgets.button.ButtonType.Primary,
                        onClick = { eventHandler(EmailViewModel.EmailEvent.UpdateButtonClick) }
                    )
                ),
                modifier = modifier.fillMaxWidth()
            )
        },
        containerColor = AppTheme.colors.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = DesignTokens.ButtonSizeTokens.paddingSmall)
                .padding(paddingValues),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The keyboard action sends UpdateButtonClick, the same event as the bottom button,
            // without checking bottomButtonState.enabled.
            PersonalInfoTextField.PersonalInfoTextField(
                state = state.emailInputState,
                onTextChanged = { eventHandler(EmailViewModel.EmailEvent.EmailTextChange(it)) },
                options = KeyboardOptions.Email(),
                modifier = Modifier.padding(horizontal = DesignTokens.ButtonSizeTokens.paddingSmall),
                onKeyboardAction = { eventHandler(EmailViewModel.EmailEvent.UpdateButtonClick) }
            )
        }
    }
}

@Composable
private fun ShowDialog(dialogState: UiState) {
    // Runs again on every recomposition of the content: Hidden calls showPreview, and any other
    // UiState calls AnalyticsTracker.track.
    when (dialogState) {
        UiState.Hidden -> showPreview()
        else -> AnalyticsTracker.track()
    }
}
