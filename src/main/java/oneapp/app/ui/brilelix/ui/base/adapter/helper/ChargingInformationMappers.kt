/*
 * Builds adapter ListItems from the charging-screen enums by resolving each label id through a
 * StringResolver and copying the icon. Callers supply the formatted side text and clickability,
 * and fixed tags mark the schedule, charging-time and next-charging rows.
 */
package oneapp.app.ui.brilelix.ui.base.adapter.helper

import app.strings.StringResolver
import oneapp.app.ui.brilelix.ui.base.adapter.ItemFactory.ListItem
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orZero
import org.joda.time.DateTime

fun BatteryInformation.toBatteryInformationItem(stringProvider: StringResolver, rightText: String?) = ListItem(
    icon,
    text = stringProvider.getLabel(this.text),
    rightText = rightText
)

/**
 * The text id is nullable, so it goes through orZero before lookup.
 */
fun WelviVia.toWelviViaItem(stringProvider: StringResolver, bottomText: String?, canBeClicked: Boolean) = ListItem(
    icon,
    text = stringProvider.getLabel(this.text.orZero()),
    bottomText = bottomText,
    canBeClicked = canBeClicked
)

fun ChargingSchedule.toChargingScheduleItem(stringProvider: StringResolver, rightText: String? = null, canBeClicked: Boolean) = ListItem(
    icon,
    text = stringProvider.getLabel(this.text),
    rightText = rightText,
    canBeClicked = canBeClicked,
    tag = "schedule"
)

/**
 * The label comes from timeToDisplay, then the resolved text id, then an empty string. TIME_EXISTS
 * has no id, so without timeToDisplay it shows nothing.
 */
fun ChargingTime.toChargingTimeItem(
    stringProvider: StringResolver? = null,
    timeToDisplay: String? = null,
    time: DateTime? = null
) = ListItem(
    icon,
    text = timeToDisplay ?: text?.let { stringProvider?.getLabel(it) } ?: String.empty,
    canBeClicked = true,
    tag = "chargingTime",
    time = time
)

/**
 * The label follows the same order, with topText first. No icon is passed.
 */
fun NextChargingEvent.toNextChargingEventItem(
    stringProvider: StringResolver? = null,
    topText: String? = null,
    bottomText: String? = null,
    event: EvPhevStatus.NextChargingEvent? = null,
    canBeClicked: Boolean = true
) = ListItem(
    text = topText ?: text?.let { stringProvider?.getLabel(it) } ?: String.empty,
    bottomText = bottomText,
    canBeClicked = canBeClicked,
    tag = "nextCharging",
    event = event
)
