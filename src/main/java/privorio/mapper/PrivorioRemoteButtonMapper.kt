package privorio.mapper

import android.text.SpannableStringBuilder
import app.calmelio.text.SpannableTexts
import app.res.DrawableIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.privorio.PrivorioCommandState as AutoRefreshState
import com.melneren.oneapp.ui.privorio.RemoteCommandButton
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioCommandState
import oneapp.domain.dto.privorio.containsMatchingCommand
import oneapp.utilsnative.extensions.isTrue

/**
 * Returns state for the remote control button.
 *
 * @param isFromRemoteControlButtonAnimationEnd If true, the animation of the remote control button is complete
 */
fun Privorio.toRemoteButtonState(
    resourceFactory: SpannableTexts,
    pendingCommands: List<Privorio.PendingCommand>,
    autoRefresh: AutoRefreshState?,
    isFromRemoteControlButtonAnimationEnd: Boolean = false,
): RemoteCommandButton {
    // This local copy shadows the property so every check below reads the same value.
    val serialNumber = serialNumber
    val liveCommandState = getDisplayState()
    val liveCommand = liveCommandState?.command
    // Once the animation-end flag is set, a still-pending command no longer counts as matching, so
    // the button can leave LOADING.
    val matchingCommand = liveCommand != null && pendingCommands.containsMatchingCommand(serialNumber, liveCommand) && !isFromRemoteControlButtonAnimationEnd
    // isTrue() treats a null autoRefresh as false. Only an in-progress refresh for this serial
    // disables the button.
    val enabled = liveCommandState?.hasCommand == true && !matchingCommand && !autoRefresh?.isInProgressFor(serialNumber).isTrue()
    // Precedence: a matching pending command beats auto refresh. Refresh state for another serial
    // is ignored. With no command, the button is DISABLED.
    val state = when {
        matchingCommand -> OABaseRemoteActionButton.State.LOADING
        // The non-null check lets this when cover only InProgress and Completed.
        autoRefresh?.isSameSerial(serialNumber) == true -> when (autoRefresh) {
            is AutoRefreshState.InProgress -> OABaseRemoteActionButton.State.LOADING
            is AutoRefreshState.Completed -> OABaseRemoteActionButton.State.COMPLETED
        }
        liveCommandState?.hasCommand == true -> OABaseRemoteActionButton.State.DEFAULT
        else -> OABaseRemoteActionButton.State.DISABLED
    }

    // These are declared without values, so every branch below must assign all four. A branch that
    // misses one does not compile.
    val text: Int
    val icon: Int
    val randomDelayLinkVisible: Boolean
    val randomDelayLink: SpannableStringBuilder?
    when (liveCommandState) {
        is PrivorioCommandState.NullCommandState.DefaultCommandHolder -> {
            // Only a few states switch to progressive text while matchingCommand is true; the
            // others keep their static label.
            text = if (matchingCommand) StringResourceIds.calmelio_stopping_charge else StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.NullCommandState.NullCommandHolder -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.CommandBackedState.InactiveCommandState -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.CommandBackedState.ActiveCommandState -> {
            text = StringResourceIds.calmelio_authenticate
            icon = DrawableIds.oa_ic_authenticate
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ReleasedCommandState -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedNullCommandState -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedScheduledCommandState.ExtendedScheduledDefaultAuth -> {
            text = if (matchingCommand) StringResourceIds.calmelio_authenticating else StringResourceIds.calmelio_authenticate
            icon = DrawableIds.oa_ic_authenticate
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedScheduledCommandState.ExtendedScheduledTormeVikState -> {
            text =
                if (matchingCommand) StringResourceIds.calmelio_overriding_smart_charging else StringResourceIds.calmelio_override_smart_charging
            icon = DrawableIds.oa_ic_authenticate
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedDelayedCommandState.ExtendedDelayedDefaultState -> {
            // Only the two delayed random-delay states show the link, and its text comes from
            // resourceFactory.
            text =
                if (matchingCommand) StringResourceIds.calmelio_overriding_random_delay else StringResourceIds.calmelio_override_random_delay
            icon = DrawableIds.oa_ic_start_charge
            randomDelayLinkVisible = true
            randomDelayLink = resourceFactory.randomDelayText()
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedDelayedCommandState.ExtendedDelayedNullState -> {
            text = StringResourceIds.calmelio_override_random_delay
            icon = DrawableIds.oa_ic_start_charge
            randomDelayLinkVisible = true
            randomDelayLink = resourceFactory.randomDelayText()
        }
        // This state is matched by identity rather than with is.
        PrivorioCommandState.ExtendedCommandState.ExtendedReleasedCommandState -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedDefaultCommandState -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedEmptyCommandState -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.Preparing -> {
            text = if (matchingCommand) StringResourceIds.calmelio_authenticating else StringResourceIds.calmelio_authenticate
            icon = DrawableIds.oa_ic_authenticate
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ScheduledCommandState.ScheduledCommandInactive -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ScheduledCommandState.ScheduledCommandActive -> {
            text = StringResourceIds.calmelio_authenticate
            icon = DrawableIds.oa_ic_authenticate
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.DelayedCommandState.DelayedCommandInactive -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.DelayedCommandState.DelayedCommandActive -> {
            text = StringResourceIds.calmelio_authenticate
            icon = DrawableIds.oa_ic_authenticate
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.EmptyCommandState -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        is PrivorioCommandState.ReleasableCommandState.ReleasableInactiveState -> {
            text = StringResourceIds.calmelio_stop_charging
            icon = DrawableIds.oa_ic_stop_charge
            randomDelayLinkVisible = false
            randomDelayLink = null

        }
        is PrivorioCommandState.ReleasableCommandState.ReleasableActiveState -> {
            text = StringResourceIds.calmelio_authenticate
            icon = DrawableIds.oa_ic_authenticate
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
        // With no display state the label reads authenticate, but enabled is false and the state
        // is DISABLED.
        null -> {
            text = StringResourceIds.calmelio_authenticate
            icon = DrawableIds.oa_ic_authenticate
            randomDelayLinkVisible = false
            randomDelayLink = null
        }
    }
    // An auto refresh in progress for this serial replaces the branch's text with the updating
    // label. The icon and random-delay link stay as chosen.
    return RemoteCommandButton(enabled, state, if (autoRefresh?.isInProgressFor(serialNumber).isTrue()) StringResourceIds.calmelio_updating else text, icon, liveCommand, randomDelayLinkVisible, randomDelayLink)
}
