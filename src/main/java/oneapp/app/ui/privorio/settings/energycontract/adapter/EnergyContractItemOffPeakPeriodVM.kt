/*
 * Shows one off-peak period row: a numbered title, weekday segments, start and end time buttons
 * and an optional error. bind reads an EnergyContractItem.OffPeakPeriod and copies its values into
 * observable fields, which the layout reads through setViewModel. Taps on the weekday segments,
 * the time buttons or the add action each build a RowItem from holder.getSize(), wrapper and a
 * Tag, and pass it to actionCallback inside safeLet. A picked time goes back out as a TimeChanged
 * tag through onDateTimeUpdated, so the row's own times change only when bind runs again.
 * startTime and endTime stay in step with their display texts only because every change goes
 * through setStartTime and setEndTime.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.extensions.toSegmentedButtonModels
import app.datetime.DateFormatter
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEnergyContractOffPeakPeriodBinding
import oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback
import oneapp.design.widgets.button.OASegmentedButtons.SegmentedButtonsCallback
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.safeLet
import org.joda.time.DateTime
import app.rowlist.RowItem
import ui.segmentedbutton.SegmentedButtonModel
import app.strings.StringResolver

/**
 * Row view model for one off-peak period. User actions are not applied here; each is forwarded to
 * actionCallback as a tag with the row position, and the new state comes back through bind.
 */
class EnergyContractItemOffPeakPeriodVM(
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter
) : EnergyContractItemBaseVM(), OffPeakPeriodState {

    override val itemType = EnergyContractItemType.OFF_PEAK_PERIOD
    private val layoutResId = LayoutIds.item_energy_contract_off_peak_period
    override val title: ObservableFieldKt<String> = ObservableFieldKt(String.empty())
    override val deleteVisible = ObservableBoolean(false)
    override val index = ObservableInt()

    private val segmentedButtonsListener = object : SegmentedButtonsCallback {
        override fun onSelectionChanged(buttonsSelected: List<SegmentedButtonModel>) {
            // The whole current selection is forwarded, not just the button that changed, so the
            // receiver gets the full set of selected days.
            safeLet(actionCallback, holder) { action, holder ->
                action.bind(RowItem(holder.getSize(), wrapper, EnergyContractItemBaseVM.Tag.WeekdaysChanged(buttonsSelected)))
            }
        }
    }
    override val dayOptions: ObservableFieldKt<List<SegmentedButtonModel>> = ObservableFieldKt(emptyList())
    override val daysSegments: SegmentedButtonsCallback get() = segmentedButtonsListener

    private val startTimePickerListener = object : OADateTimePickerListButtonCallback {
        // Date taps do nothing, so only the time part is edited from this row.
        override fun onDateClick() {}
        override fun onTimeClick() {
            safeLet(actionCallback, holder) { action, holder ->
                action.bind(RowItem(holder.getSize(), wrapper, EnergyContractItemBaseVM.Tag.TimePicker(
                    startTime, EnergyContractItemBaseVM.Tag.TimePicker.Type.START, ::onDateTimeUpdated)))
            }
        }
    }
    override val startTimePicker: OADateTimePickerListButtonCallback get() = startTimePickerListener

    private val endTimePickerListener = object : OADateTimePickerListButtonCallback {
        override fun onDateClick() {}
        override fun onTimeClick() {
            safeLet(actionCallback, holder) { action, holder ->
                action.bind(RowItem(holder.getSize(), wrapper, EnergyContractItemBaseVM.Tag.TimePicker(
                    endTime, EnergyContractItemBaseVM.Tag.TimePicker.Type.END, ::onDateTimeUpdated)))
            }
        }
    }
    override val endTimePicker: OADateTimePickerListButtonCallback get() = endTimePickerListener

    /**
     * Holds the current time only until bind supplies the stored start time.
     */
    private var startTime: DateTime = dateTimeManager.getNow()
    override val startTimeText: ObservableFieldKt<String> = ObservableFieldKt()
    override val startTimeRes: ObservableInt = ObservableInt()
    /**
     * Like startTime, this is the current time only until bind supplies the stored end time.
     */
    private var endTime: DateTime = dateTimeManager.getNow()
    override val endTimeText: ObservableFieldKt<String> = ObservableFieldKt()
    override val endTimeRes: ObservableInt = ObservableInt()

    override val errorMessageRes = ObservableInt()
    override val hasError = ObservableBoolean(false)

    override val layoutId: Int get() = layoutResId

    override fun bind(data: EnergyContractItemWrapper) {
        super.bind(data)
        when (val privoRioItem = data.item) {
            is EnergyContractItem.OffPeakPeriod -> {
                // The stored index starts at zero, so it is shifted by one for display: index 0
                // gives the title number 1.
                title.set(stringProvider.getFormattedString(privoRioItem.titlesRes, privoRioItem.index + 1))
                index.set(privoRioItem.index)
                deleteVisible.set(privoRioItem.isDeleteVisible)
                dayOptions.set(privoRioItem.days.toSegmentedButtonModels())
                // The setter is used instead of plain assignment so that the formatted
                // startTimeText is updated together with the stored value.
                setStartTime(privoRioItem.startDateTime)
                startTimeRes.set(privoRioItem.startTimeRes)
                setEndTime(privoRioItem.endDateTime)
                endTimeRes.set(privoRioItem.endTimeRes)
                // A null errorMessageRes clears both the resource and the flag, so an error from
                // an earlier bind does not stay visible after a later one.
                val errorMessage = privoRioItem.errorMessageRes
                if (errorMessage != null) {
                    errorMessageRes.set(errorMessage)
                    hasError.set(true)
                } else {
                    errorMessageRes.set(0)
                    hasError.set(false)
                }
            }
            else -> return
        }
    }

    /**
     * The picked time is not stored here; it is only forwarded, and the row shows it after a later
     * bind delivers it.
     */
    private fun onDateTimeUpdated(newDateTime: DateTime, type: EnergyContractItemBaseVM.Tag.TimePicker.Type) {
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, EnergyContractItemBaseVM.Tag.TimeChanged(newDateTime, type)))
        }
    }

    /**
     * Sends ConfirmTag for this row, with no day data attached.
     */
    override fun onAddDayClick() {
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, EnergyContractItemBaseVM.Tag.ConfirmTag))
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // The binding is created with attachToRoot false and has this view model set before it is
        // returned.
        val binding = DataBindingUtil.inflate<ItemEnergyContractOffPeakPeriodBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    fun getStartTime() = startTime
    fun setStartTime(value: DateTime) {
        startTime = value
        // The display text comes from dateTimeManager.getShortTime, so its format depends on that
        // formatter.
        startTimeText.set(dateTimeManager.getShortTime(value))
    }

    fun getEndTime() = endTime
    fun setEndTime(value: DateTime) {
        endTime = value
        endTimeText.set(dateTimeManager.getShortTime(value))
    }
}
