/*
 * Pairs the command button's look with the command it would send, and decides whether the button
 * can be used.
 */
package com.melneren.oneapp.ui.olddashboard.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.vehicle.remote.PrivorioCommand

data class RemoteCommandUiState(
    val commandButtonState: OABaseRemoteActionButton.State,
    @StringRes val textCommandButtonRes: Int,
    @DrawableRes val iconCommandButtonRes: Int,
    val remoteCommand: PrivorioCommand?
) {
    /**
     * Returns true only when a command is set and the button is neither LOADING nor DISABLED. For
     * example, a non-null command while LOADING still gives false.
     */
    fun isCommandEnabled() = remoteCommand != null &&
            commandButtonState != OABaseRemoteActionButton.State.LOADING &&
            commandButtonState != OABaseRemoteActionButton.State.DISABLED
}
