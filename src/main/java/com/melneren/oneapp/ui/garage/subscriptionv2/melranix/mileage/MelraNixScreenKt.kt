/*
 * Renders a mileage-entry screen from one state object exposed by an MVMileageContract and sends
 * user actions back to it. MelraNixScreen collects the state and passes it, along with method
 * references on the contract, to MileageScreenContent, which has no state of its own and only
 * reads fields of the state object. Digits typed into the mileage field go out through
 * onMileageInput. The field shows state.mileageToSubmit, so it reflects only what the contract
 * publishes back.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage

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
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.ButtonSpecs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage.MVMileageContract.State as MVMileageState
import app.ui.input.UnderlinedTextField
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import oneapp.utilsnative.extensions.orEmpty
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens

/**
 * Only this function touches the contract; MileageScreenContent receives plain values and lambdas.
 */
@Composable
fun MelraNixScreen(
    viewModel: MVMileageContract,
    modifier: Modifier = Modifier
) {
    // No initial value is passed, so state is a StateFlow. Collection pauses while the lifecycle
    // is below STARTED and resumes with the current value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The parameter names do not match the bound methods: onSubmitClicked is wired to onStartClick
    // and onReloadCarMileage to onEndClick. Check both sides before renaming either one.
    MileageScreenContent(
        state = state,
        modifier = modifier,
        onSubmitClicked = viewModel::onStartClick,
        onReloadCarMileage = viewModel::onEndClick,
        onTextChanged = viewModel::onMileageInput,
    )
}

/**
 * Every visible string and every enabled flag is read from state, so changing copy or button
 * availability means changing the state, not this layout.
 */
@Composable
internal fun MileageScreenContent(
    state: MVMileageState,
    modifier: Modifier = Modifier,
    onSubmitClicked: () -> Unit,
    onReloadCarMileage: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    val spacing = DesignTokens.DpTokens

    // Because the buttons sit in bottomBar, they stay in place while the column scrolls.
    // paddingValues carries the bar's inset into the content.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            buttonList(
                buttons = listOf(
                    ButtonSpecs(
                        title = state.startButtonText,
                        isEnabled = state.isSubmitEnabled,
                        type = ButtonType.Primary,
                        onClick = onSubmitClicked
                    ),
                    ButtonSpecs(
                        title = state.endButtonText,
                        isEnabled = true,
                        type = ButtonType.Secondary,
                        onClick = onReloadCarMileage
                    )
                ),
                modifier = Modifier.fillMaxWidth()
            )
        },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = state.title,
                modifier = Modifier
                    .padding(top = spacing.spaceMedium)
                    .padding(horizontal = spacing.spaceMedium),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading
            )

            StyledText(
                text = state.description1,
                modifier = Modifier
                    .padding(top = spacing.spaceLarge)
                    .padding(horizontal = spacing.spaceMedium),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )

            // Only this description uses textSecondary; the other two use textPrimary.
            StyledText(
                text = state.description2,
                modifier = Modifier
                    .padding(top = spacing.spaceMedium)
                    .padding(horizontal = spacing.spaceMedium),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )

            StyledText(
                text = state.description3,
                modifier = Modifier
                    .padding(top = spacing.spaceMedium)
                    .padding(horizontal = spacing.spaceMedium),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )

            // The weights split the row width 3:1 between the mileage field and the unit field.
            // For example, 400dp of remaining width gives about 300dp and 100dp, before the end
            // padding is taken from the first field.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.spaceMedium)
                    .padding(horizontal = spacing.spaceMedium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This is a controlled field: if the contract does not copy the input into
                // mileageToSubmit, typed characters will not appear. KeyboardType.Number only
                // selects the keyboard layout and does not filter pasted text.
                UnderlinedTextField.TextFieldWithLabel(
                    modifier = Modifier
                        .padding(end = spacing.spaceMedium)
                        .weight(3f),
                    header = state.mileageToSubmitLabel,
                    text = state.mileageToSubmit,
                    shouldDisplayUnderline = false,
                    readOnly = false,
                    onValueChange = onTextChanged,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )

                // This field is read-only and gets no change callback, so it shows state.unitData
                // as given.
                UnderlinedTextField.TextFieldWithLabel(
                    modifier = Modifier.weight(1f),
                    header = state.unitDataLabel,
                    text = state.unitData,
                    shouldDisplayUnderline = true,
                    readOnly = true,
                    footerContent = MVMileageComposables.emptyContent
                )
            }

            // A null attemptsLabel or a null label goes through orEmpty before StyledText gets it.
            // The text and its top padding are composed either way.
            StyledText(
                text = state.attemptsLabel?.label.orEmpty(),
                modifier = Modifier
                    .padding(top = spacing.spaceXLarge)
                    .padding(horizontal = spacing.spaceMedium),
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.caption
            )
        }
    }
}
