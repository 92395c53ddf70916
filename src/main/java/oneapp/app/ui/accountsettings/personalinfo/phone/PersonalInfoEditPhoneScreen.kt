/*
 * Builds the phone-number editing screen for personal info from a stateful entry composable and a
 * stateless content composable. The entry gets a view model from Koin, collects its state with
 * lifecycle awareness and turns its one-shot navigation effects into NavEvent calls. The content
 * renders a scaffold: the top bar pops the back stack, the bottom button and the keyboard action
 * both send UpdateButtonClick, and the body holds a country-code dropdown beside a phone field.
 * All user input goes back to the view model as PhoneInfoEvent values, and the content keeps no
 * state of its own beyond its scroll position.
 */
package oneapp.app.ui.accountsettings.personalinfo.phone

import app.util4.AnalyticsTracker.track
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.ui.ButtonSpecs
import com.melneren.oneapp.base.compose.screen.BaseScreen
import com.melneren.oneapp.base.compose.screen.ScreenAnalytics
import com.melneren.oneapp.base.compose.utils.CollectSideEffect
import app.dialog.showPreview
import ui.dropdown.exposedDropdown
import app.ui.input.Phone
import oneapp.app.ui.accountsettings.personalinfo.NavEvent
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoTextField
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import org.koin.androidx.compose.koinViewModel
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.topbar.TopBar
import uistate.UiState

@Composable
fun PersonalInfoEditScreen(
    navigationHandler: (NavEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PhoneInfoViewModel = koinViewModel<PersonalInfoEditPhoneVM>()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // emitted while the screen is in the background is not applied until it returns.
    val state by viewModel.state.collectAsStateWithLifecycle()
    
    // Verification navigation arrives as an effect rather than as state, so each emission triggers
    // one navigation. The country code, number and legacyAccountInfo are passed unchanged to the
    // verify destination.
    CollectSideEffect(viewModel.effects) { navigation ->
        when (navigation) {
            is PhoneInfoViewModel.PhoneInfoNavigation.NavigateToVerifyScreen -> {
                navigationHandler(
                    NavEvent.VerifyPhoneScreen(
                        navigation.countryCode,
                        navigation.phoneNumber,
                        navigation.legacyAccountInfo
                    )
                )
            }
        }
    }

    // BaseScreen and ScreenAnalytics get the same view model instance that receives the content's
    // events.
    BaseScreen(viewModel = viewModel)
    ScreenAnalytics(viewModel)
    
    // The content receives plain state and lambdas instead of the view model, so it can be
    // rendered from any State value.
    PersonalInfoEditContent(
        state = state,
        eventHandler = viewModel::handleEvent,
        navigationHandler = navigationHandler,
        modifier = modifier
    )
}

@Composable
private fun PersonalInfoEditContent(
    state: PhoneInfoViewModel.State,
    eventHandler: (PhoneInfoViewModel.PhoneInfoEvent) -> Unit,
    navigationHandler: (NavEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The dialog host runs ahead of the Scaffold on every recomposition and reads only
    // state.dialogState.
    PersonalInfoEditDialogHost(dialogState = state.dialogState)

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                modifier = modifier,
                title = state.title,
                navigationIconRes = DrawableIds.oa_ic_back,
                onNavigationClick = { navigationHandler(NavEvent.PopBackStack) }
            )
        },
        bottomBar = {
            buttonList(
                buttons = listOf(
                    ButtonSpecs(
                        state.bottomButtonState.label,
                        state.bottomButtonState.enabled,
                        ButtonType.Primary,
                        {
                            // The button's enabled flag comes from bottomButtonState, so the view
                            // model decides whether this click can happen.
                            eventHandler(PhoneInfoViewModel.PhoneInfoEvent.UpdateButtonClick)
                        }
                    )
                ),
                modifier = modifier.fillMaxWidth()
            )
        },
        containerColor = AppTheme.colors.background,
    ) { innerPadding ->
        val scrollState = rememberScrollState()

        // verticalScroll comes first, so both paddings apply inside the scrollable content.
        // innerPadding keeps the column clear of the top and bottom bars, and the regular vertical
        // spacing is added on top of it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(vertical = DesignTokens.Spacing.regular)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(horizontal = DesignTokens.Spacing.regular),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                // Weights of 2f and 4f split the row's width one third to two thirds. For example,
                // a 300dp row gives 100dp to the dropdown, which includes its end padding, and
                // 200dp to the phone field.
                exposedDropdown(
                   modifier = Modifier
                        .weight(2f)
                        .padding(end = DesignTokens.Spacing.regular),
                    items = state.countryCodeDropdownState.items,
                    selectedItem = state.countryCodeDropdownState.selectedItem,
                    onItemSelected = { selectedItem ->
                        eventHandler(PhoneInfoViewModel.PhoneInfoEvent.CountryCodeSelected(selectedItem))
                    },
                    labelText = state.countryCodeDropdownState.label,
                    width = DesignTokens.IconSizeTokens.iconSize
                )

                PersonalInfoTextField.PersonalInfoTextField(
                    onTextChanged = { phone ->
                        eventHandler(PhoneInfoViewModel.PhoneInfoEvent.PhoneTextChange(phone))
                    },
                    state = state.phoneInputState,
                    modifier = Modifier.weight(4f),
                    options = KeyboardOptions.Phone(),
                    onKeyboardAction = {
                        eventHandler(PhoneInfoViewModel.PhoneInfoEvent.UpdateButtonClick)
                    }
                )
            }
        }
    }
}

@Composable
private fun PersonalInfoEditDialogHost(dialogState: UiState) {
    if (dialogState == UiState.Hidden) {
        showPreview()
    } else {
        track()
    }
}
