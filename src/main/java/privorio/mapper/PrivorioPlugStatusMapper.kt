/*
 * Turns the charger's display state from getDisplayState into a VehicleStatus with an icon, an
 * optional tint, a caption and an optional contact-support link. A single when over the
 * PrivorioCommandState types sets the resource values. Tint and support fields start with defaults
 * that only some branches override. Every state except the two delayed ones and the two scheduled
 * ones keeps the black tint and no support link.
 */
package privorio.mapper

import android.text.SpannableStringBuilder
import app.calmelio.text.SpannableTexts
import app.res.DrawableIds
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.privorio.VehicleStatus
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioCommandState

/**
 * Returns state for the vehicle status drawable, color and text resources.
 *
 * @return [VehicleStatus]
 */
fun Privorio.toPlugStatusState(resourceFactory: SpannableTexts) : VehicleStatus {

    // This value may be null, and the final null branch of the when handles that case.
    val displayStateSn = getDisplayState()
    // drawableRes and stringRes are vals with no initial value, so every branch must assign both.
    // If any branch leaves one unset, the compiler rejects their use in the return.
    val drawableRes: Int
    // This is black by default. Only the delayed states (set to null) and the scheduled states
    // (set to warning) change it.
    var colorRes: Int? = ColorResources.OA_blackHigh
    val stringRes: Int
    // The support link stays hidden and null unless the scheduled branch sets both. That keeps
    // isContactSupportVisible and contactSupportLink in step.
    var isBottomTextVisible = false
    var bottomText: SpannableStringBuilder? = null

    when(displayStateSn) {
        is PrivorioCommandState.DelayedCommandState.DelayedCommandInactive,
        is PrivorioCommandState.DelayedCommandState.DelayedCommandActive -> {
            // Both delayed states map to privorio disconnected, and a null drawableColorId is
            // passed on.
            stringRes = StringResourceIds.calmelio_privorio_disconnected
            drawableRes = DrawableIds.oa_ic_wifi_off
            colorRes = null
        }
        is PrivorioCommandState.NullCommandState.DefaultCommandHolder,
        is PrivorioCommandState.NullCommandState.NullCommandHolder-> {
            // The default and null command holders both show the charging caption with the
            // charging battery icon.
            stringRes = StringResourceIds.calmelio_vehicle_charging
            drawableRes = DrawableIds.oa_ic_battery_charging
        }
        is PrivorioCommandState.ReleasedCommandState-> {
            // From here down, most branches reuse the plugged-in battery icon and differ only in
            // caption.
            stringRes = StringResourceIds.calmelio_vehicle_plugged_in_schedule
            drawableRes = DrawableIds.oa_ic_battery_plugged
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedNullCommandState,
        is PrivorioCommandState.ExtendedCommandState.ExtendedScheduledCommandState.ExtendedScheduledDefaultAuth-> {
            // The ExtendedNull and ExtendedScheduledDefaultAuth states share the
            // waiting-for-charger caption with ExtendedDefault and ExtendedEmpty below.
            stringRes = StringResourceIds.calmelio_waiting_for_charger
            drawableRes = DrawableIds.oa_ic_battery_plugged
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedScheduledCommandState.ExtendedScheduledTormeVikState -> {
            // ExtendedScheduledTormeVikState is the only state given the smart-charging wait
            // caption.
            stringRes = StringResourceIds.calmelio_waiting_for_smart_charging
            drawableRes = DrawableIds.oa_ic_battery_plugged
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedDelayedCommandState.ExtendedDelayedDefaultState,
        is PrivorioCommandState.ExtendedCommandState.ExtendedDelayedCommandState.ExtendedDelayedNullState-> {
            // Both extended delayed states show the random-delay caption.
            stringRes = StringResourceIds.calmelio_privorio_suspendedEVSE_random_delay
            drawableRes = DrawableIds.oa_ic_battery_plugged
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedReleasedCommandState -> {
            stringRes = StringResourceIds.calmelio_privorio_suspendedEVSE_peak_hours
            drawableRes = DrawableIds.oa_ic_battery_plugged
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedDefaultCommandState -> {
            stringRes = StringResourceIds.calmelio_waiting_for_charger
            drawableRes = DrawableIds.oa_ic_battery_plugged
        }
        is PrivorioCommandState.ExtendedCommandState.ExtendedEmptyCommandState->{
            stringRes = StringResourceIds.calmelio_waiting_for_charger
            drawableRes = DrawableIds.oa_ic_battery_plugged
        }
        is PrivorioCommandState.ScheduledCommandState.ScheduledCommandInactive,
        is PrivorioCommandState.ScheduledCommandState.ScheduledCommandActive -> {
            // This is the only branch that shows contact support. It uses the warning icon and the
            // warning tint, and resourceFactory.contactSupportText() builds the link, so
            // resourceFactory is read nowhere else.
            stringRes = StringResourceIds.calmelio_privorio_faulted
            drawableRes = DrawableIds.oa_ic_warning
            isBottomTextVisible = true
            colorRes = ColorResources.OA_warningFull
            bottomText = resourceFactory.contactSupportText()
        }
        is PrivorioCommandState.EmptyCommandState -> {
            stringRes = StringResourceIds.calmelio_unplug_cable
            drawableRes = DrawableIds.oa_ic_battery_plugged

        }
        is PrivorioCommandState.ReleasableCommandState.ReleasableInactiveState,
        is PrivorioCommandState.ReleasableCommandState.ReleasableActiveState-> {
            // Both releasable states show the unavailable caption with the updating icon.
            stringRes = StringResourceIds.calmelio_privorio_unavailable
            drawableRes = DrawableIds.oa_ic_updating
        }
        is PrivorioCommandState.Preparing -> {
            // Preparing shows the authenticate prompt with the plugged-in icon.
            stringRes = StringResourceIds.calmelio_vehicle_plugged_in_authenticate
            drawableRes = DrawableIds.oa_ic_battery_plugged
        }
        is PrivorioCommandState.CommandBackedState -> {
            // CommandBackedState and a null state give the same unplugged caption and icon.
            stringRes = StringResourceIds.calmelio_no_vehicle_plugged_in
            drawableRes = DrawableIds.oa_ic_privorio_unplugged
        }
        null -> {
            stringRes = StringResourceIds.calmelio_no_vehicle_plugged_in
            drawableRes = DrawableIds.oa_ic_privorio_unplugged
        }
    }
    // The result is assembled from the values chosen by the branch, with the tint and support
    // fields left at their defaults where the branch did not touch them.
    return VehicleStatus(
        iconResource = drawableRes,
        iconTintResource = colorRes,
        textResource = stringRes,
        isContactSupportVisible = isBottomTextVisible,
        contactSupportLink = bottomText
    )
}
