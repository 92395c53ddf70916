/*
 * Shows a calibration screen with a header, a description and four radio options in a scrolling
 * area, placed above a save button list with a disclaimer. Neither composable keeps state of its
 * own: everything shown is read from IEvreZaCalibrationVM.State, and user actions go out through
 * onToggleClick and onSaveClick. Choosing an option only reports its ToggleType, so the radio
 * marks and the save button's enabled flag change only when the caller recomposes with a new
 * state.
 */
package oneapp.app.ui.evreza.manage.calibration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.radio.RadioButtonItem
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.ButtonSpecs
import app.ui.text.StyledText
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList

/**
 * Stateless entry point that draws the calibration screen from state. The caller must supply a
 * modifier that bounds the height (for example fillMaxSize), or the weighted inner column has no
 * leftover space to fill.
 */
@Composable
fun CalibrationContent(
    state: IEvreZaCalibrationVM.State,
    modifier: Modifier = Modifier,
    onSaveClick: () -> Unit,
    onToggleClick: (IEvreZaCalibrationVM.ToggleType) -> Unit,
) {
    val buttonSizeTokens = DesignTokens.ButtonSizeTokens

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all height left over after the button list, so the save
        // button stays pinned at the bottom. weight comes from ColumnScope and only works as a
        // direct child of a Column. Its options scroll when they are taller than that height.
        Column(
            modifier = Modifier
                .padding(horizontal = buttonSizeTokens.contentPadding)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top padding and the description's top and bottom padding reuse button size
            // tokens, so the text spacing follows the same scale as the options and the button
            // below.
            StyledText(
                text = state.labels.header,
                modifier = Modifier.padding(top = buttonSizeTokens.contentPadding),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline,
            )

            StyledText(
                text = state.labels.description,
                modifier = Modifier.padding(top = buttonSizeTokens.textSpacing, bottom = buttonSizeTokens.itemSpacing),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )

            // ToggleOptions has no layout container of its own, so its radio items become direct
            // children of this scrolling Column and stack vertically.
            ToggleOptions(state, onToggleClick)
        }

        // Save is enabled only while state.hasChanges is true. The disclaimer is passed as the
        // title of the button list, not shown as separate text.
        buttonList(
            buttons = listOf(
                ButtonSpecs(
                    title = state.labels.saveButton,
                    isEnabled = state.hasChanges,
                    type = ButtonType.Primary,
                    onClick = { onSaveClick() },
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
            title = state.labels.disclaimer,
        )
    }
}

/**
 * Each item is marked selected only when state.selectedToggle equals that item's ToggleType.
 * Clicking does not select locally; it only passes the type to onToggleClick.
 */
@Composable
private fun ToggleOptions(state: IEvreZaCalibrationVM.State, onToggleClick: (IEvreZaCalibrationVM.ToggleType) -> Unit) {
    val buttonSizeTokens = DesignTokens.ButtonSizeTokens

    // Unlike the LOW, MEDIUM and HIGH options, the factory option has a title but no subtitle.
    RadioButtonItem(
        modifier = Modifier.padding(top = buttonSizeTokens.itemSpacing),
        title = state.labels.factorySetting,
        selected = state.selectedToggle == IEvreZaCalibrationVM.ToggleType.FACTORY,
        onClick = { onToggleClick(IEvreZaCalibrationVM.ToggleType.FACTORY) },
    )

    RadioButtonItem(
        modifier = Modifier.padding(top = buttonSizeTokens.itemSpacing),
        title = state.labels.lowSetting,
        subtitle = state.labels.lowSettingDescription,
        selected = state.selectedToggle == IEvreZaCalibrationVM.ToggleType.LOW,
        onClick = { onToggleClick(IEvreZaCalibrationVM.ToggleType.LOW) },
    )

    RadioButtonItem(
        modifier = Modifier.padding(top = buttonSizeTokens.itemSpacing),
        title = state.labels.mediumSetting,
        subtitle = state.labels.mediumSettingDescription,
        selected = state.selectedToggle == IEvreZaCalibrationVM.ToggleType.MEDIUM,
        onClick = { onToggleClick(IEvreZaCalibrationVM.ToggleType.MEDIUM) },
    )

    RadioButtonItem(
        modifier = Modifier.padding(top = buttonSizeTokens.itemSpacing),
        title = state.labels.highSetting,
        subtitle = state.labels.highSettingDescription,
        selected = state.selectedToggle == IEvreZaCalibrationVM.ToggleType.HIGH,
        onClick = { onToggleClick(IEvreZaCalibrationVM.ToggleType.HIGH) },
    )
}
