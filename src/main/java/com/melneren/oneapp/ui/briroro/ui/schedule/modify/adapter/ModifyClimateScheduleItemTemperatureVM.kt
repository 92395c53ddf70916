/*
 * Drives the temperature slider row of the climate schedule editor. bind copies a Temperature
 * item's value into currentTemperature, and the binding reads the scale bounds, color stops and
 * formatter from this VM. Slider moves go back out through actionCallback as TemperatureChanged
 * events rather than changing currentTemperature here. The shown value therefore only moves when
 * the row is rebound, either by a full bind or by a TEMPERATURE payload in shouldUpdate.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.progress.ColorSource
import app.progress.ColorStop
import app.resources.LayoutIds
import app.resources2.ColorResources
import app.rowlist.RowItem
import app.units.UnitFormatter
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleTemperatureBinding
import oneapp.design.widgets.seekbar.OABaseScaleComponent
import oneapp.design.widgets.seekbar.ValueFormatter
import oneapp.utilsnative.extensions.safeLet

/**
 * ViewModel for temperature item in climate schedule edit screen
 */
class ModifyClimateScheduleItemTemperatureVM(
    valuesBasedOnUnitTypeManager: UnitFormatter
) : ModifyClimateScheduleItemBaseVM(), TemperatureItem {
    /**
     * Built anew on every read: a two-stop gradient from OA_systemFull at position 0 to
     * OA_systemError at position 1.
     */
    override val temperatureSteps: MutableList<ColorStop>
        get() = listOf(
            ColorStop(colorSource = ColorSource(null, ColorResources.OA_systemFull), position = 0f),
            ColorStop(colorSource = ColorSource(null, ColorResources.OA_systemError), position = 1f)
        ).toMutableList()
    override val scaleConfig: ValueFormatter.Temperature = ValueFormatter.Temperature(valuesBasedOnUnitTypeManager)

    /**
     * Starts at 24, and bind falls back to 24 when the item's temperature is null; the fixed range
     * is 18 to 29.
     */
    override val currentTemperature: ObservableInt = ObservableInt(24)

    override val minTemperature: ObservableInt = ObservableInt(18)

    override val maxTemperature: ObservableInt = ObservableInt(29)

    override val layoutId: Int = LayoutIds.item_modify_climate_schedule_temperature

    override val scaleListener: OABaseScaleComponent.SeekCallback = object : OABaseScaleComponent.SeekCallback {
        override fun onProgressChanged(progress: Float, fromUser: Boolean) {
            // Compares after truncating the float, so with 24 shown a progress of 24.9 sends
            // nothing, while 23.7 sends an event carrying 23.7, not 23.
            if(currentTemperature.get() != progress.toInt()) {
                safeLet(actionCallback, holder) { action, ctr ->
                    action.bind(
                        RowItem(
                            position = ctr.getSize(),
                            item = wrapper,
                            tag = ModifyClimateScheduleItemBaseVM.ChangeEvent.TemperatureChanged(newTemperature = progress)
                        )
                    )
                }
            }
        }

        override fun onStartTracking() {
        }

        override fun onStopTracking() {
        }
    }

    override fun bind(data: ModifyClimateScheduleItemWrapper) {
        super.bind(data)

        val temperatureData: ModifyClimateScheduleItem.Temperature = data.item as? ModifyClimateScheduleItem.Temperature ?: return
        currentTemperature.set(temperatureData.temperature ?: 24)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemModifyClimateScheduleTemperatureBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply {
            setTemperatureItem(this@ModifyClimateScheduleItemTemperatureVM)
        }

    /**
     * Rebinds and returns true only for a TEMPERATURE payload.
     */
    override fun shouldUpdate(data: ModifyClimateScheduleItemWrapper, payload: ModifyClimateScheduleAdapter.ClimateScheduleTypePayload): Boolean {
        if (payload?.type == ModifyClimateScheduleItemType.TEMPERATURE) {
            bind(data)
            return true
        } else {
            return false
        }
    }
}
