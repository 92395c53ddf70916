package com.melneren.oneapp.ui.briroro.ui.turnon.adapter

import app.counter.Identifiable
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import oneapp.domain.models.units.TempUnit

sealed class TurnOnItem : Identifiable {
    data class LabelItem(val labelResId: Int) : TurnOnItem() {
        override val id: Any get() = 1
    }

    data class ToggleItem(
        val category: ClimateCategory?,
        val param: ClimateParameter?,
        val checked: Boolean
    ) : TurnOnItem() {
        override val id: Any get() = 2
    }

    /**
     * id is fixed per subtype, so every TemperatureItem reports 3, and items of one subtype
     * never differ by id.
     */
    data class TemperatureItem(
        val temperatureUnit: TempUnit,
        val minValue: Int,
        val maxValue: Int,
        val step: Int,
        val temperature: Int
    ) : TurnOnItem() {
        override val id: Any get() = 3
    }
}
