/*
 * Turns a climate schedule edit result or edit state into the ordered list of wrapped rows for the
 * schedule edit screen. buildItems adds an optional weekdays row, a date-and-time row and a
 * temperature header and value. It then calls three private helpers, each appending a header and
 * toggles for one group, in the order defrost, heating, ventilation. Each helper decides from a
 * nullable options object on the result whether its group appears, and reads each toggle's on
 * state from state.data. buildNewItems instead builds a short fixed list of repeat label, weekdays
 * and date-and-time from the edit state.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import app.climate.ClimateScheduleEditResult
import app.climate.ClimateScheduleEditState
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItem
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemWrapper
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter

/**
 * Holds no state: each call starts its own mutable list, so nothing is shared between calls or
 * screens.
 */
object ClimateScheduleItemBuilder {

    /**
     * Returns without adding anything when state.parameters is null or its anySelected is false,
     * so the defrost header only appears when those options allow it; the front window toggle
     * always comes before the rear one.
     */
    private fun addDefrostItems(itemList: MutableList<ModifyClimateScheduleItemWrapper>, state: ClimateScheduleEditResult) {
        val options = state.parameters ?: return

        if (!options.anySelected) return

        itemList.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.Header(
                    StringResourceIds.remoteclimate_defrost
                )
            )
        )

        // The toggle is on only when the flag is exactly true; if data, option, frontDefogger or
        // flag is null, the toggle starts off, e.g. data present but frontDefogger null gives
        // false.
        if (options.frontWindow) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_DEFROST,
                        ClimateParameter.FRONT_DEFROST,
                        state.data?.option?.frontDefogger?.flag == true
                    )
                )
            )
        }

        if (options.rearWindow) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_DEFROST,
                        ClimateParameter.REAR_DEFROST,
                        state.data?.option?.rearDefogger?.flag == true
                    )
                )
            )
        }
    }

    /**
     * Uses the same guard as the defrost helper, but gated on state.timeSettings, and adds toggles
     * in the order front driver, front passenger, rear driver, rear passenger, steering wheel.
     */
    private fun addSeatHeatingItems(itemList: MutableList<ModifyClimateScheduleItemWrapper>, state: ClimateScheduleEditResult) {
        val options = state.timeSettings ?: return

        if (!options.anySelected) return

        itemList.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.Header(
                    StringResourceIds.remoteclimate_heating
                )
            )
        )

        if (options.frontDriver) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_SEAT_HEATING,
                        ClimateParameter.FRONT_DRIVER,
                        state.data?.option?.frontDriverSeatHeater?.flag == true
                    )
                )
            )
        }

        if (options.frontPassenger) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_SEAT_HEATING,
                        ClimateParameter.FRONT_PASSENGER,
                        state.data?.option?.frontPassengerSeatHeater?.flag == true
                    )
                )
            )
        }

        if (options.rearDriver) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_SEAT_HEATING,
                        ClimateParameter.REAR_DRIVER,
                        state.data?.option?.rearDriverSeatHeater?.flag == true
                    )
                )
            )
        }

        if (options.rearPassenger) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_SEAT_HEATING,
                        ClimateParameter.REAR_PASSENGER,
                        state.data?.option?.rearPassengerSeatHeater?.flag == true
                    )
                )
            )
        }

        // The steering wheel toggle sits under the heating header but carries
        // CATEGORY_STEERING_HEATING rather than CATEGORY_SEAT_HEATING, so code that groups toggles
        // by category treats it separately.
        if (options.steeringWheel) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_STEERING_HEATING,
                        ClimateParameter.STEERING_WHEEL,
                        state.data?.option?.steeringHeater?.flag == true
                    )
                )
            )
        }
    }

    /**
     * Gated on state.categoryState and, unlike the other two helpers, reads its on states from
     * data.ventilationOption instead of data.option.
     */
    private fun addVentilationItems(itemList: MutableList<ModifyClimateScheduleItemWrapper>, state: ClimateScheduleEditResult) {
        val options = state.categoryState ?: return

        if (!options.anySelected) return

        itemList.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.Header(
                    StringResourceIds.remoteclimate_ventilation
                )
            )
        )

        if (options.frontDriver) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_VENTILATION,
                        ClimateParameter.VENT_FRONT_DRIVER,
                        state.data?.ventilationOption?.frontDriverSeatVentilation?.flag == true
                    )
                )
            )
        }

        if (options.frontPassenger) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_VENTILATION,
                        ClimateParameter.VENT_FRONT_PASSENGER,
                        state.data?.ventilationOption?.frontPassengerSeatVentilation?.flag == true
                    )
                )
            )
        }

        if (options.rearDriver) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_VENTILATION,
                        ClimateParameter.VENT_REAR_DRIVER,
                        state.data?.ventilationOption?.rearDriverSeatVentilation?.flag == true
                    )
                )
            )
        }

        if (options.rearPassenger) {
            itemList.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Toggle(
                        ClimateCategory.CATEGORY_VENTILATION,
                        ClimateParameter.VENT_REAR_PASSENGER,
                        state.data?.ventilationOption?.rearPassengerSeatVentilation?.flag == true
                    )
                )
            )
        }
    }

    /**
     * isDaySelected picks the layout: when true a weekdays row leads and the date-and-time row
     * hides its date CTA; when false there is no weekdays row and the CTA is shown.
     */
    fun buildItems(state: ClimateScheduleEditResult): List<ModifyClimateScheduleItemWrapper> {
        val list = mutableListOf<ModifyClimateScheduleItemWrapper>()
        if (state.isDaySelected) {
            list.add(
                ModifyClimateScheduleItemWrapper(
                    item = ModifyClimateScheduleItem.Weekdays(
                        state.data?.daysLocal ?: emptyList()
                    )
                )
            )
        }

        list.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.DateAndTime(
                    state.data?.dateUTC,
                    showDateCTA = !state.isDaySelected
                )
            )
        )

        list.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.Header(
                    StringResourceIds.remoteclimate_temperature
                )
            )
        )

        // Null data or temperature passes null through to the row instead of a default value.
        list.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.Temperature(
                    state.data?.temperature?.toInt()
                )
            )
        )

        // The call order fixes the section order in the list: defrost, then heating, then
        // ventilation. Each helper may add nothing, so the list can end right after the
        // temperature row.
        addDefrostItems(list, state)
        addSeatHeatingItems(list, state)
        addVentilationItems(list, state)

        return list
    }

    /**
     * Ignores any day selection and always returns exactly three rows: the repeat label, weekdays
     * and date-and-time. Days fall back to an empty list in the same way as in buildItems.
     */
    fun buildNewItems(state: ClimateScheduleEditState): List<ModifyClimateScheduleItemWrapper> {
        val list = mutableListOf<ModifyClimateScheduleItemWrapper>()

        list.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.BodyHeader(
                    StringResourceIds.remoteclimate_repeat_label
                )
            )
        )

        list.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.Weekdays(
                    state.data?.daysLocal ?: emptyList()
                )
            )
        )

        list.add(
            ModifyClimateScheduleItemWrapper(
                item = ModifyClimateScheduleItem.DateAndTime(
                    state.data?.dateUTC,
                    false,
                    1
                )
            )
        )

        return list
    }

}
