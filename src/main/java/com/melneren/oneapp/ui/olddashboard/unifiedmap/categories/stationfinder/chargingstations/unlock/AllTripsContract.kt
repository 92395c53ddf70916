/*
 * Renders a station-unlock form from a caller-supplied State: a title, a description, an ID text
 * field and a save button held at the bottom. When the State carries EVSE ids, the field is
 * read-only and its trailing icon opens a modal bottom sheet that lists those ids as radio rows.
 * The only state kept here is whether the sheet is showing. Edits, row taps, confirmation and save
 * all go out through callbacks, so the UI changes only after the caller passes in a new State.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ButtonSpecs
import app.ui.input.TextFieldColors
import app.ui.input.TextFieldWithLabel
import oneapp.design.compose.widgets.bottomsheet.ModalBottomSheetContent
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import app.res.DrawableIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens
import ui.coloredBox
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationStatusVM2.EvseIdItem
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationStatusVM2.State

/**
 * Picks colours, enablement, icons and the sheet's confirm behaviour from the flags on State
 * (hasError, hasEvseIds, unlockEnabled, isConfirmEnabled). It never changes the State itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnlockForm(
    state: State,
    hintText: String,
    labelText: String,
    helperText: String,
    saveButtonText: String,
    title: String,
    description: String,
    onSaveClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onEvseSelected: (EvseIdItem) -> Unit = {},
    onBottomSheetSelected: (EvseIdItem?) -> Unit = {},
    bottomSheetTitle: String,
    bottomActionText: String,
    modifier: Modifier = Modifier
) {
    // With skipPartiallyExpanded set to false, the sheet may rest half-expanded before the user
    // drags it fully open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // This flag survives recomposition through remember. It is not kept in saved instance state,
    // so after a configuration change the sheet starts closed.
    var showBottomSheet by remember { mutableStateOf(false) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {


        Column {
            // weight(1f) lets this column take all the height the buttons don't use, which pins
            // the button list to the bottom of the outer Column.
            Column(
                modifier = Modifier
                    .padding(horizontal = DesignTokens.Paddings.horizontal(), vertical = 0.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Section spacing is used above the title, between the title and the description,
                // and before the field.
                Spacer(modifier = Modifier.height(DesignTokens.Spacings.section()))
                StyledText(
                    text = title,
                    modifier = Modifier.align(Alignment.Start),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title,
                )
                Spacer(modifier = Modifier.height(DesignTokens.Spacings.section()))


                StyledText(
                    text = description,
                    modifier = Modifier.align(Alignment.Start),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.height(DesignTokens.Spacings.section()))

                // Only the colour scheme reacts to hasError. The helper text stays the same in
                // both cases.
                val textFieldColors = if (state.hasError) {
                    TextFieldColors.ErrorColors
                } else TextFieldColors.DefaultColors
                // When hasEvseIds is true the field is disabled, so the value can change only
                // through the sheet and the caller's next State.
                TextFieldWithLabel(
                    value = state.inputValue,
                    hint = hintText,
                    label = labelText,
                    onValueChange = onValueChange,
                    helperText = helperText,
                    colors = textFieldColors,
                    isDisabled = state.hasEvseIds,
                    trailingIcon = {
                        Icon(
                            painter = painterResource(
                                if (!state.hasEvseIds) {
                                    // With no ids the icon clears the field. With ids it shows a
                                    // down arrow that opens the picker.
                                    DrawableIds.oa_ic_clear
                                } else {
                                    DrawableIds.oa_ic_down
                                }
                            ),
                            contentDescription = null,
                        )
                    },
                    onTrailingIconClick = {
                        if (state.hasEvseIds) {
                            // Opening the sheet only sets the local flag; the caller is not told.
                            showBottomSheet = true
                        } else {
                            // Clearing is reported as an ordinary edit with an empty string, so
                            // the caller handles it like typing.
                            onValueChange("")
                        }
                    }
                )
            }
            // There is exactly one primary button. Its enabled state comes entirely from
            // state.unlockEnabled, and onSaveClick is passed through unchanged.
            val buttons = listOf(
                ButtonSpecs(
                    title = saveButtonText,
                    isEnabled = state.unlockEnabled,
                    type = ButtonType.Primary,
                    onClick = onSaveClick
                )
            )
            buttonList(
                buttons, modifier = Modifier.fillMaxWidth()
            )
            // The sheet is composed only while the flag is true. It reads availableEvseIds and
            // isConfirmEnabled from whatever State is current.
            if (showBottomSheet) {
                // Both the close icon and onDismissRequest clear the flag, so every close path hides the
                // sheet.
                ModalBottomSheetContent(
                    modifier = modifier,
                    bottomSheetState = sheetState,
                    onNavigationIconClick = { showBottomSheet = false },
                    onDismissRequest = { showBottomSheet = false },
                    title = bottomSheetTitle,
                    navigationIcon = {
                        StyledText(
                            text = bottomActionText, modifier = Modifier
                                .padding(horizontal = DesignTokens.Paddings.action(), vertical = 0.dp)
                                .clickable(onClick = {
                                    if (state.isConfirmEnabled) {
                                        // Confirm returns the first item marked as selected. If no
                                        // item is marked, onBottomSheetSelected receives null. If
                                        // several are marked, only the earliest in list order is
                                        // sent.
                                        val selected =
                                            state.availableEvseIds.firstOrNull { it.isSelected }
                                        onBottomSheetSelected(selected)
                                        // The sheet closes only after the callback runs. If
                                        // isConfirmEnabled is false, the tap does nothing and the
                                        // sheet stays open.
                                        showBottomSheet = false
                                    }
                                }),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                            enabled = state.isConfirmEnabled,
                            usePrimaryColor = state.isConfirmEnabled,
                            secondaryColor = AppTheme.colors.textSecondary,
                            fontWeight = if (state.isConfirmEnabled) FontWeight.Bold else null,
                        )
                    },
                    content = {
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                            // Tapping a row calls onEvseSelected but leaves the sheet open. The
                            // radio fills only when the caller sends a State whose item has
                            // isSelected set to true.
                            state.availableEvseIds.forEach { evse ->
                                EvseRadioItem(
                                    item = evse,
                                    onEvseIdSelected = onEvseSelected
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws one selectable EVSE row. The selection mark comes from item.isSelected, and every tap is
 * sent to onEvseIdSelected.
 */
@Composable
fun EvseRadioItem(
    item: EvseIdItem, onEvseIdSelected: (EvseIdItem) -> Unit
) {
    Column {
        // The whole row is clickable and starts with zero start padding. A tap anywhere in the row
        // gives the same callback as tapping the radio.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = DesignTokens.Paddings.vertical(),
                    end = DesignTokens.Paddings.horizontal(),
                    bottom = DesignTokens.Paddings.vertical()
                )
                .clickable(
                    onClick = { onEvseIdSelected(item) },
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio has no selection state of its own. It shows item.isSelected, so a tap
            // changes nothing on screen until a new item arrives.
            RadioButton(
                selected = item.isSelected,
                onClick = {
                    onEvseIdSelected(item)
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = AppTheme.colors.textPrimary,
                    unselectedColor = AppTheme.colors.controlDefault,
                    disabledSelectedColor = AppTheme.colors.controlDefault,
                    disabledUnselectedColor = AppTheme.colors.controlDisabled
                )
            )
            // The raw id string is the only label shown for the row.
            StyledText(
                text = item.id, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body,
            )
        }
        // coloredBox() sits under each row inside the same Column, so it repeats once for every
        // listed id.
        coloredBox()
    }
}
