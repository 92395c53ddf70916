package com.melneren.oneapp.ui.briroro.ui.turnon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.progress.ColorSource
import app.progress.ColorStop
import app.resources.LayoutIds
import app.resources2.ColorResources
import app.rowlist.RowItem
import app.units.UnitValueFormatter
import briroro.BriroRoItemWrapper
import briroro.ScaleViewModel
import com.melneren.oneapp.databinding.ItemBriroRoTemperatureBinding
import oneapp.design.widgets.seekbar.OABaseScaleComponent
import oneapp.design.widgets.seekbar.ValueFormatter
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel
import oneapp.utilsnative.extensions.safeLet

/**
 * Temperature scale row of the climate start screen. Bounds, step and value come from the bound
 * TemperatureItem; the thumb text is formatted in that item's unit.
 */
class BriroRoTemperatureItemVM(
    private val numberFormatter: UnitValueFormatter
) : RecyclerUIViewModel<BriroRoItemWrapper>(), ScaleViewModel {

    override val minValue: ObservableInt = ObservableInt()

    override val maxValue: ObservableInt = ObservableInt()

    // One degree until the settings' interval is bound: the scale divides by its step when the row is first drawn.
    override val stepValue: ObservableInt = ObservableInt(1)

    override val currentValue: ObservableInt = ObservableInt()

    // The scale's own rounding until the unit is bound (the scale takes no null formatter).
    override val selectedValue: ObservableField<ValueFormatter> = ObservableField(ValueFormatter.RoundingFormatter)

    /**
     * The same two stops as the climate schedule's temperature row, at the two ends of the scale.
     */
    override val items: List<ColorStop> = listOf(
        ColorStop(colorSource = ColorSource(null, ColorResources.OA_systemFull), position = 0f),
        ColorStop(colorSource = ColorSource(null, ColorResources.OA_systemError), position = 1f)
    )

    override val layoutId: Int = LayoutIds.item_full_climate_temperature

    private var wrapper: BriroRoItemWrapper? = null

    override val scale: OABaseScaleComponent.SeekCallback = object : OABaseScaleComponent.SeekCallback {
        override fun onProgressChanged(newValue: Float, fromUser: Boolean) {
            val item = wrapper?.item as? TurnOnItem.TemperatureItem ?: return
            // Progress is truncated, so 23.7 counts as 23; an unchanged value sends nothing.
            val temperature = newValue.toInt()
            if (item.temperature == temperature) return
            val changed = BriroRoItemWrapper(item.copy(temperature = temperature))
            wrapper = changed
            currentValue.set(temperature)
            safeLet(actionCallback, holder) { action, ctr ->
                action.bind(
                    RowItem(
                        position = ctr.getSize(),
                        item = changed,
                        tag = null
                    )
                )
            }
        }

        // Drag start and stop are ignored; only progress changes send events.
        override fun onStartTracking() {
        }

        override fun onStopTracking() {
        }
    }

    override fun bind(data: BriroRoItemWrapper) {
        wrapper = data
        val item = data.item as? TurnOnItem.TemperatureItem ?: return
        minValue.set(item.minValue)
        maxValue.set(item.maxValue)
        stepValue.set(item.step)
        currentValue.set(item.temperature)
        selectedValue.set(ValueFormatter.BriroRoTemperature(numberFormatter, item.temperatureUnit))
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemBriroRoTemperatureBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply {
            setViewModel(this@BriroRoTemperatureItemVM)
        }
}
