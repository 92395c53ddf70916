/*
 * Builds the ordered list of wrapped items for a battery and charging status screen from a
 * BatteryStatusModel. buildItems is the only public entry point. It always builds a range section
 * and then adds the charge-time, schedule, next-charge, TormeVik and public charging history
 * sections only when the model's flags or status allow them, flattening everything in a fixed
 * order. The TormeVik enabled flag is derived once in buildItems and passed into the builders that
 * must switch to their disabled variants. Labels come from StringResolver, dates from
 * DateFormatter and distances from UnitFormatter, and no mutable state is kept between calls.
 */
package oneapp.app.ui.brilelix.ui.base.adapter.helper

import androidx.compose.runtime.internal.StabilityInferred
import app.datetime.DateFormatter
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import com.melneren.oneapp.extensions.toIsoNumber
import brilelix.BrileLixItemWrapper
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM
import oneapp.app.ui.brilelix.ui.base.adapter.ItemFactory
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.orZero
import org.joda.time.DateTime

@StabilityInferred(parameters = 0)
class BrileLixItemBuilder(
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter,
    private val valuesBasedOnUnitTypeManager: UnitFormatter
) {


    /**
     * Always returns exactly two items, a label and the charging history entry. With a contract
     * the entry is clickable and has no subtitle; without one it is not clickable and shows the
     * no-contract subtitle instead.
     */
    private fun buildWelviViaItems(hasContract: Boolean): List<BrileLixItemWrapper> {
        val items: MutableList<BrileLixItemWrapper> = mutableListOf()

        items += BrileLixItemWrapper(
            ItemFactory.LabelItem(StringResourceIds.chargingnetwork_batterystatus_public_charging_history_title)
        )

        val emsItem = if (hasContract) {
            BrileLixItemWrapper(
                WelviVia.SET_CHARGING_HISTORY.toWelviViaItem(stringProvider, bottomText = null, canBeClicked = true)
            )
        } else {
            BrileLixItemWrapper(
                WelviVia.SET_CHARGING_HISTORY.toWelviViaItem(
                    stringProvider,
                    bottomText = stringProvider.getLabel(StringResourceIds.chargingnetwork_batterystatus_public_charging_history_no_contract_subtitle),
                    canBeClicked = false
                )
            )
        }

        items += emsItem

        return items
    }

    /**
     * Create a next charging items for building an item, respecting the business rules
     *
     * @param status The current status of the vehicle model
     * @param isTormeVikEnabled Boolean passed externally to determine whether the vehicle has smart charging enabled
     */
    private fun buildNextChargingItems(
        status: EvPhevStatus,
        isTormeVikEnabled: Boolean
    ): List<BrileLixItemWrapper> {
        // Return disabled next charging item if smart charging is enabled
        val nextChargingValueItem = when {
            // Branch order matters: an enabled TormeVik flag wins even when the vehicle could set
            // a next charging event, so the entry is shown disabled and not clickable.
            isTormeVikEnabled -> {
                BrileLixItemWrapper(
                    NextChargingEvent.DISABLED_BY_SMART_CHARGING.toNextChargingEventItem(stringProvider, canBeClicked = false)
                )
            }
            // The explicit `== true` makes a null canSetNextChargingEvent fall through to the
            // existing-event branch rather than offer the set-event prompt.
            status.canSetNextChargingEvent == true -> {
                BrileLixItemWrapper(NextChargingEvent.SET_EVENT.toNextChargingEventItem(stringProvider))
            }
            else -> {
                // This yields null when there is no next event or when buildNextChargingEventItem
                // cannot build one, and that leaves the whole section empty.
                status.nextChargingEvent?.let { buildNextChargingEventItem(it) }
            }
        }

        // if the next charging value item exists, add the label item
        val nextChargingLabelItem = nextChargingValueItem?.let {
            BrileLixItemWrapper(ItemFactory.LabelItem(StringResourceIds.chargemanagement_next_charging_event_subtitle))
        }

        // When the value item is null, the label is null as well, so the result is an empty list
        // and no label appears without a value below it.
        return listOfNotNull(nextChargingLabelItem, nextChargingValueItem)
    }

    /**
     * Build next start or next end item depending if only start or end of a charging event is set
     */
    private fun buildNextChargingEventItem(event: EvPhevStatus.NextChargingEvent): BrileLixItemWrapper? {
        // convert the time portion of the calendar into a point of time
        val time =
            when (event.type) {
                // Only START_ONLY and END_ONLY events give a time; any other type makes the time
                // null, so the method returns null and no next-charge item is shown.
                EvPhevStatus.NextChargingEventType.START_ONLY -> event.startTime
                EvPhevStatus.NextChargingEventType.END_ONLY -> event.endTime
                else -> null
            }.letBoth(event.weekDay) { time, weekDay ->
                val zoneId = dateTimeManager.getNow()
                // The event's hour and minute are applied to the current date-time, seconds and
                // millis are zeroed, and the day is moved to the event weekday within the same
                // Joda week; a result already in the past is pushed one week ahead. Example: if
                // now is Wednesday 10:00 and the event weekday maps to Monday at 08:00, the
                // same-week Monday 08:00 has passed, so next Monday 08:00 is used.
                zoneId
                    .withTime(time.hourOfDay, time.minuteOfHour, 0, 0)
                    .withDayOfWeek(weekDay.toIsoNumber())
                    .let { if (it.isBeforeNow) it.plusWeeks(1) else it }
            }

        // If the time is not null, convert the time into a string and build the item
        return time?.let {
            // prefix will be next charging event START / END
            val prefix = when (event.type) {
                // The caption tells whether the shown time is when charging starts or when it
                // ends; it uses the same type test as the time above, so the two stay consistent.
                EvPhevStatus.NextChargingEventType.START_ONLY -> stringProvider.getLabel(StringResourceIds.chargemanagement_next_charging_event_start_caption)
                EvPhevStatus.NextChargingEventType.END_ONLY -> stringProvider.getLabel(StringResourceIds.chargemanagement_next_charging_event_end_caption)
                else -> null
            }

            // The top text is the full date of the computed time and the bottom text is the
            // caption followed by the short time, for example the start caption plus 08:00.
            prefix?.let {
                BrileLixItemWrapper(
                    NextChargingEvent.NEXT_CHARGE_EVENT.toNextChargingEventItem(
                        topText = dateTimeManager.getFullDate(time),
                        bottomText = "$prefix ${dateTimeManager.getShortTime(time)}",
                        event = event
                    )
                )
            }
        }
    }

    /**
     * Always yields a label followed by the status item, for whichever TormeVikStatus subtype the
     * caller passes in.
     */
    private fun buildTormeVikItems(
        tormeVik: BrileLixBaseVM.TormeVikStatus
    ): List<BrileLixItemWrapper> {
        return listOf(
                BrileLixItemWrapper(ItemFactory.LabelItem(StringResourceIds.calmelio_smart_charging)),
                BrileLixItemWrapper(ItemFactory.TormeVikItem(tormeVik))
        )
    }

    /**
     * Any TormeVikStatus other than Data counts as not enabled here, yet such a status can still
     * produce its own section below. Each range value item exists only when its range, value and
     * parsed unit are all present, and it is converted for display by getDistanceInMajorUnit.
     */
    fun buildItems(batteryStatusModel: BrileLixBaseVM.BatteryStatusModel, hasContract: Boolean): List<BrileLixItemWrapper> {

        // Null for any other TormeVikStatus subtype, so smart charging then counts as off.
        val tormeVik =
            batteryStatusModel.tormeVikStatusModel as? BrileLixBaseVM.TormeVikStatus.Data
        // False when the status is not TormeVikData or its value is null. This flag drives
        // the disabled schedule and next-charge entries.
        val isEnabled = tormeVik?.value?.isEnabled == true

        //Battery + statys
        val battery = BrileLixItemWrapper(
            ItemFactory.BatteryItem(
                batteryStatusModel.status,
                batteryStatusModel.chargingRequestStatus?.status
            )
        )

        //Header - Estado de autonomÃ­a
        val batteryInfoHeader = BrileLixItemWrapper(
            ItemFactory.LabelItem(StringResourceIds.chargemanagement_range_status_subtitle)
        )

        //Autonomia
        val batteryInfoValueEvRange = batteryStatusModel.status.evRange?.let { range ->
            range.value.letBoth(DistanceUnit.fromString(range.unit)) { value, unit ->
                BrileLixItemWrapper(
                    BatteryInformation.EV_RANGE.toBatteryInformationItem(
                        stringProvider,
                        valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(distance = value, sourceUnit = unit)
                    )
                )
            }
        }

        //Autonomia con AC
        val batteryInfoValueEvRangeWithAc = batteryStatusModel.status.evRangeWithAc?.let { range ->
            range.value.letBoth(DistanceUnit.fromString(range.unit)) { value, unit ->
                BrileLixItemWrapper(
                    BatteryInformation.EV_RANGE_WITH_AC.toBatteryInformationItem(
                        stringProvider,
                        valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(distance = value, sourceUnit = unit)
                    )
                )
            }
        }


        //Autonomia gasolina
        val batteryInfoValueFuelRange = batteryStatusModel.status.fuelRange?.let { range ->
            range.value.letBoth(DistanceUnit.fromString(range.unit)) { value, unit ->
                BrileLixItemWrapper(
                    BatteryInformation.FUEL_RANGE.toBatteryInformationItem(
                        stringProvider,
                        valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(distance = value, sourceUnit = unit)
                    )
                )
            }
        }


        //Autonomia Total
        val batteryInfoValueTotalFuelRange =
            batteryStatusModel.status.evRangeWithAc.letBoth(
                batteryStatusModel.status.fuelRange
            ) { evRange, fuelRange ->
                DistanceUnit.fromString(evRange.unit).letBoth(DistanceUnit.fromString(fuelRange.unit)) { evRangeUnit, fuelRangeUnit ->

                    val totalValue =
                        DistanceUnit.convert(
                            evRange.value.orZero(),
                            evRangeUnit,
                            DistanceUnit.KM
                        ) +
                                DistanceUnit.convert(
                                    fuelRange.value.orZero(),
                                    fuelRangeUnit,
                                    DistanceUnit.KM
                                )

                    // The total adds evRangeWithAc and fuelRange after converting both to KM, not
                    // evRange, and it exists only when both ranges and both units are present.
                    // Example: 120 km with AC plus 400 km of fuel gives 520 km.
                    val totalUnit = DistanceUnit.KM

                    // KM is passed as the source unit because both parts were summed in
                    // kilometres; getDistanceInMajorUnit then handles the display unit.
                    BrileLixItemWrapper(
                        BatteryInformation.TOTAL_RANGE_WITH_AC.toBatteryInformationItem(
                            stringProvider,
                            valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(distance = totalValue, sourceUnit = totalUnit)
                        )
                    )
                }

            }

        // The battery item and the range header are always present, so this section is never
        // empty; missing range values are simply dropped.
        val range = listOfNotNull(
            battery,
            batteryInfoHeader,
            batteryInfoValueEvRange,
            batteryInfoValueEvRangeWithAc,
            batteryInfoValueFuelRange,
            batteryInfoValueTotalFuelRange
        )

        //Load items

        val chargeTime = when {
            // When charge time is shown, the label is followed either by the formatted short time
            // of chargingTime or, when that is null, by a prompt to set a time.
            batteryStatusModel.showChargeTime -> listOf(
                BrileLixItemWrapper(ItemFactory.LabelItem(StringResourceIds.chargemanagement_charging_time_subtitle)),
                batteryStatusModel.status.chargingTime?.let { time ->
                    BrileLixItemWrapper(
                        ChargingTime.TIME_EXISTS.toChargingTimeItem(
                            timeToDisplay = dateTimeManager.getShortTime(time),
                            time = time
                        )
                    )
                } ?: BrileLixItemWrapper(
                    ChargingTime.SET_TIME.toChargingTimeItem(stringProvider)
                )
            )
            else -> null

        }

        // The enabled case must be tested before the plain showSchedule case, or the disabled
        // TormeVik variant would never be reached.
        val schedule = when {
            // When TormeVik is enabled, saved schedules are not read; a single non-clickable
            // disabled entry appears under the schedules label.
            batteryStatusModel.showSchedule && isEnabled -> listOf(
                BrileLixItemWrapper(ItemFactory.LabelItem(StringResourceIds.chargemanagement_charging_schedules_subtitle)),
                BrileLixItemWrapper(
                    ChargingSchedule.DISABLED_BY_SMART_CHARGING.toChargingScheduleItem(
                        stringProvider,
                        canBeClicked = false
                    )
                )
            )

            batteryStatusModel.showSchedule -> {
                val schedules: List<EvPhevStatus.ChargingSchedule> =
                    batteryStatusModel.status.chargingSchedules

                val chargeSchedules = when {
                    // With schedules, the right text shows their count, so three saved schedules
                    // show "3"; with none, a clickable create prompt is offered instead.
                    schedules.isNotEmpty() -> BrileLixItemWrapper(
                        ChargingSchedule.LIST_SCHEDULE.toChargingScheduleItem(
                            stringProvider,
                            rightText = schedules.size.toString(),
                            canBeClicked = true
                        )
                    )
                    else -> BrileLixItemWrapper(
                        ChargingSchedule.CREATE_SCHEDULE.toChargingScheduleItem(
                            stringProvider, canBeClicked = true
                        )
                    )
                }
                listOf(
                    BrileLixItemWrapper(ItemFactory.LabelItem(StringResourceIds.chargemanagement_charging_schedules_subtitle)),
                    chargeSchedules
                )

            }

            else -> null
        }

        // The list order here sets the section order on screen. Hidden sections are null and are
        // skipped before flattening. Smart charging is left out only for TormeVikEmpty.
        return listOfNotNull(
            range,
            chargeTime,
            schedule,
            if (batteryStatusModel.showNextCharge) buildNextChargingItems(batteryStatusModel.status, isEnabled) else null,
            batteryStatusModel.tormeVikStatusModel.takeIf { it != BrileLixBaseVM.TormeVikStatus.TormeVikEmpty }
                ?.let { buildTormeVikItems(it) },
            if (batteryStatusModel.publicWelviVia) buildWelviViaItems(hasContract) else null
        ).flatten()

    }
}
