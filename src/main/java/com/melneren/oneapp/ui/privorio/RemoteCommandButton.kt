package com.melneren.oneapp.ui.privorio

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.DrawableIds
import app.resources3.StringResourceIds
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.vehicle.remote.PrivorioCommand

/**
 * This class contains UI representation for the remote command button
 * (e.g. "Authenticate").
 */
data class RemoteCommandButton(
    val isEnabled: Boolean,
    val state: OABaseRemoteActionButton.State,
    @StringRes val textResource: Int,
    @DrawableRes val iconResource: Int,
    val remoteCommand: PrivorioCommand?,
    val isRandomDelayLinkVisible: Boolean,
    val randomDelayLink: SpannableStringBuilder?,
) {

    /**
     * This method sets [state] to [OABaseRemoteActionButton.State.ERROR]. This method leaves
     * other parameters unchanged.
     *
     * @return new instance of [RemoteCommandButton]
     */
    fun withErrorState(): RemoteCommandButton {
        // Only state changes. isEnabled, text, icon, command and random delay link are kept, so an
        // error shown on an enabled button leaves it enabled.
        return copy(state = OABaseRemoteActionButton.State.ERROR)
    }

    /**
     * This method sets [state] and [isEnabled] depending on the value of [isFromAutoRefresh].
     *
     * @param isFromAutoRefresh **true** if privorio data comes from auto refresh mechanism.
     *
     * @return new instance of [RemoteCommandButton]
     */
    fun updateAfterRefresh(isFromAutoRefresh: Boolean): RemoteCommandButton {
        // Auto refresh locks the button: it is disabled and shows LOADING with the "updating"
        // text. The icon, command and delay link stay as they were.
        return if (isFromAutoRefresh) {
            copy(
                isEnabled = false,
                state = OABaseRemoteActionButton.State.LOADING,
                textResource = StringResourceIds.calmelio_updating
            )
        } else {
            // Other refreshes finish a pending command: LOADING becomes COMPLETED, and every other
            // state, ERROR and DISABLED included, falls back to DEFAULT. isEnabled and
            // textResource are left as they are.
            if (state == OABaseRemoteActionButton.State.LOADING)
                copy(
                    state = OABaseRemoteActionButton.State.COMPLETED
                ) else copy(
                state = OABaseRemoteActionButton.State.DEFAULT
            )
        }
    }

    companion object Defaults {

        /**
         * This method creates a disabled [RemoteCommandButton] instance
         * showing the "Authenticate" text and icon.
         */
        fun createDisabled(): RemoteCommandButton {
            return RemoteCommandButton(
                isEnabled = false,
                state = OABaseRemoteActionButton.State.DISABLED,
                textResource = StringResourceIds.calmelio_authenticate,
                iconResource = DrawableIds.oa_ic_authenticate,
                remoteCommand = null,
                isRandomDelayLinkVisible = false,
                randomDelayLink = null
            )
        }
    }
}
