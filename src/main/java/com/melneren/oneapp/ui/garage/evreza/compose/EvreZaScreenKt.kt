/*
 * Builds a guest vehicle key screen entirely from one EvreZaView.State and passes every user
 * action back through caller-supplied lambdas instead of handling it locally. A pager shows the
 * guest vehicles, and the vehicle whose vin matches selectedVin (ignoring case) drives the info
 * card. Below the pager come a status graphic, lock and unlock buttons once setup is completed,
 * the info card, and a bottom section picked by the loading, error and setup flags. The setup
 * button sits outside the scrolling column, so it stays pinned at the bottom and appears only when
 * none of those three flags is set.
 */
package com.melneren.oneapp.ui.garage.evreza.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.melneren.oneapp.ui.garage.evreza.EvreZaView
import app.ui.ButtonSpecs
import app.ui.ClickableRowItem
import ui.spinner.LoadingSpinner
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import oneapp.design.compose.widgets.button.remoteaction.RemoteActionButton
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.theme.AppTheme
import app.theme.DesignTokens.Spacing

/**
 * Stateless screen: all callbacks default to no-ops, so a caller wires only the actions it needs,
 * and any unwired action simply does nothing when tapped.
 */
@Composable
public fun EvreZaScreen(
    modifier: Modifier = Modifier,
    state: EvreZaView.State,
    onPageChange: (Int) -> Unit = {},
    onSetupKeyClick: (String) -> Unit = {},
    onEvreZaSettingsClick: (String) -> Unit = {},
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {}
) {
    val labels = state.labels
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // weight(1f) lets this scrolling column take whatever height the setup button leaves over,
        // so the button below is never pushed off screen by long content.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).weight(1.0f)
        ) {
            // Null when no guest vehicle's vin matches selectedVin; the info card then falls back
            // to selectedVin itself for its vehicle text.
            val selectedVehicle = state.guestVehicles.firstOrNull {
                it.vin.equalsIgnoreCase(state.selectedVin)
            }
            val isVehicleInRange = state.vehicleInRange
            // The pager reports a page index, not a vin, so the caller has to map that index back
            // to a vehicle and update selectedVin.
            GuestVehiclePager(
                guestVehicles = state.guestVehicles,
                preselectedVehicle = selectedVehicle,
                userScrollEnabled = state.pagerVehicleChangeEnabled,
                onSelectedPage = { index -> onPageChange(index) }
            )
            Spacer(
                modifier = Modifier.height(Spacing.regular)
            )
            // The range flag only decides highlighting; whether setup is completed and whether the
            // vehicle is in range together select one of the three label texts.
            EvreZaStateContent(
                isActivated = state.isSetupCompleted,
                isHighlighted = isVehicleInRange,
                labelHolder = EvreZaLabels(
                    inactiveText = labels.inactiveText,
                    activeInRangeText = labels.activeInRangeText,
                    activeOutOfRangeText = labels.activeOutOfRangeText
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(
                modifier = Modifier.height(Spacing.regular)
            )
            // Lock and unlock controls exist only after setup; before that, the pinned setup
            // button at the bottom is the available action.
            if (state.isSetupCompleted) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Out of range: no Bluetooth badge, the icon is tinted instead
                    RemoteActionButton(
                        state = state.lockRemoteCommandState,
                        iconRes = DrawableIds.oa_ic_padlock_lock,
                        actionTitle = labels.lockButtonText,
                        badgeCount = if (isVehicleInRange) DrawableIds.oa_ic_dk_bluetooth else null,
                        colorFilter = if (isVehicleInRange) null else ColorFilter.tint(AppTheme.colors.disabledIcon),
                        onClick = { onFirstAction() },
                        onLongClick = { onSecondAction() }
                    )
                    Spacer(
                        modifier = Modifier.width(Spacing.inlineGap)
                    )
                    // A tap on either button calls onFirstAction, while a long press differs: lock
                    // calls onSecondAction and unlock calls onThirdAction. Out of range, both drop
                    // the Bluetooth badge and are tinted with the disabled icon colour.
                    RemoteActionButton(
                        state = state.unlockRemoteCommandState,
                        iconRes = DrawableIds.oa_ic_padlock_unlock,
                        actionTitle = labels.unlockButtonText,
                        badgeCount = if (isVehicleInRange) DrawableIds.oa_ic_dk_bluetooth else null,
                        colorFilter = if (isVehicleInRange) null else ColorFilter.tint(AppTheme.colors.disabledIcon),
                        onClick = { onFirstAction() },
                        onLongClick = { onThirdAction() }
                    )
                }
            }
            // Vehicle text resolves as car name, then selectedVin, then an empty string: for
            // example a blank car name with selectedVin "ABC" shows "ABC", and with both missing
            // it shows nothing.
            VehicleInfoCard(
                modifier = Modifier.padding(Spacing.regular),
                vehicleInfo = selectedVehicle?.details?.carName.takeIf { it.isNotBlank() }
                    ?: state.selectedVin ?: "",
                ownerInfo = selectedVehicle?.ownerData?.fullName.orEmpty(),
                headerLabel = labels.invitationLabelText,
                sharedByOwnerLabel = labels.sharedLabelText
            )
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Branch order sets priority: loading hides an error, and an error hides the
                // settings row even when setup is completed.
                if (state.isVehicleChangeLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(vertical = Spacing.regular),
                        contentAlignment = Alignment.Center
                    ) {
                        Column {
                            LoadingSpinner()
                        }
                    }
                } else if (state.isVehicleStatusError) {
                    showTitleAndDescription(
                        modifier = Modifier.fillMaxSize(),
                        title = stringResource(StringResourceIds.error_error),
                        description = stringResource(StringResourceIds.error_error_occurred)
                    )
                } else if (state.isSetupCompleted) {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Spacer(
                            modifier = Modifier.height(Spacing.regular)
                        )
                        // The click is ignored while selectedVin is null, so the settings callback
                        // always receives a vin.
                        ClickableRowItem(
                            text = labels.evreZaSettingsText,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { state.selectedVin?.let { onEvreZaSettingsClick(it) } }
                        )
                    }
                }
            }
        }
        // Mirrors the branches above: the setup button shows only when the bottom section rendered
        // nothing, meaning not loading, no error and setup not completed.
        if (!state.isVehicleStatusError && !state.isVehicleChangeLoading && !state.isSetupCompleted) {
            // As with the settings row, the setup click does nothing without a selected vin.
            buttonList(
                buttons = listOf(
                    ButtonSpecs(
                        title = labels.setupKeyLabelText,
                        isEnabled = true,
                        type = ButtonType.Primary,
                        onClick = { state.selectedVin?.let { onSetupKeyClick(it) } }
                    )
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
