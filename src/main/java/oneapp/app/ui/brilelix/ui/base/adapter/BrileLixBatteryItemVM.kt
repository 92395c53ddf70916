/*
 * View model for the battery row of the charge-management list: it inflates its own data-binding
 * layout, turns a BatteryItem's status into observable texts, colours, icon and button state, and
 * forwards button, mini-button and info taps to the row callback with a tag. inflateLayout must
 * run before binding is read, since binding is lateinit.
 */
package oneapp.app.ui.brilelix.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.resources2.ColorResources
import app.res.DrawableIds
import brilelix.BrileLixBindings
import brilelix.BrileLixItemWrapper
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemBrileLixBatteryBinding
import oneapp.domain.dto.unifiedmap.poi.ChargingRequestStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.progress.ProgressBarColorRange
import app.rowlist.RowItem
import app.resources3.StringResourceIds

class BrileLixBatteryItemVM(private val timeFormatter: TimeFormatter) :
    BrileLixItemBaseVM(), BrileLixBindings {

    lateinit var binding: ItemBrileLixBatteryBinding

    override val expanded = ObservableBoolean()
    override val hasData = ObservableBoolean()
    override val percentText = ObservableFieldKt<String?>()
    override val percent = ObservableInt()
    override val rangeText = ObservableFieldKt<String?>()
    override val iconRes = ObservableInt()
    override val rangeValue = ObservableInt()
    override val labelRes = ObservableInt()
    override val timeText = ObservableFieldKt<String?>()
    override val textColor = ObservableInt()
    override val hasValue = ObservableBoolean()
    override val buttonLabelRes = ObservableInt()
    override val buttonEnabled = ObservableBoolean(false)
    override val inProgress = ObservableBoolean(false)
    override val progressVisible = ObservableBoolean(false)

    override val primaryActions =
        ProgressBarColorRange.twoStepRanges


    override val secondaryActions =
        ProgressBarColorRange.strictRanges


    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // Inflated without attaching to the parent, because the recycler adds the view itself.
        binding = DataBindingUtil.inflate<ItemBrileLixBatteryBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        )
        binding.setBatteryStatusViewModel(this)
        return binding
    }

    override val layoutId: Int get() = LayoutIds.item_ev_status_battery

    override fun onButtonClick() {
        dispatchAction("button")
    }

    override fun onMiniButtonClick() {
        dispatchAction("miniButton")
    }

    override fun onInfoClick() {
        dispatchAction("info")
    }

    /**
     * Acts only when both holder and actionCallback are present; the callback gets a RowItem built
     * from the holder's size, this row's wrapper and the tag, such as "info" for the info tap.
     */
    private fun dispatchAction(tag: String) {
        safeLet(holder, actionCallback) { counter, item ->
            item.bind(RowItem(counter.getSize(), wrapper, tag))
        }

    }

    override fun bind(data: BrileLixItemWrapper) {
        super.bind(data)
        // Non-battery items stop here, so this row's fields keep whatever an earlier bind left in
        // them.
        val item = data.item as? ItemFactory.BatteryItem ?: return
        val battLevel = item.status?.batteryLevel
        // With no battery level, rangeText and rangeValue are not reset and keep their previous
        // values; a level of 80 gives "80%" and 80.
        battLevel?.also {
            rangeText.set("$it%")
            rangeValue.set(it)
        }
        // Cleared first so that only the branches below that find a value show one.
        timeText.set(null)
        hasValue.set(false)
        val fuelLevel = item.status?.fuelLevel

        // The row counts as having data only when a fuel level exists; otherwise hasData becomes
        // false and the label, colour and percent keep their previous values.
        fuelLevel?.also {
            hasData.set(true)
            percent.set(it)
            percentText.set("$it%")
            expanded.set(true)
            // Battery level picks the label: 25 falls in 0..29 and shows EV mode not available in
            // medium black, while 30 or a missing level shows available.
            val batteryLevelInRange = item.status?.batteryLevel in 0..29
            if (batteryLevelInRange) {
                labelRes.set(StringResourceIds.chargemanagement_ev_mode_not_available)
                textColor.set(ColorResources.OA_blackMedium)
            } else {
                labelRes.set(StringResourceIds.chargemanagement_ev_mode_available)
                textColor.set(ColorResources.OA_blackHigh)
            }
            hasValue.set(true)
        } ?: hasData.set(false)


        // Button and progress flags are reset before the status switch, so each branch only turns
        // on what it needs.
        buttonEnabled.set(false)
        inProgress.set(false)
        progressVisible.set(false)
        when (item.status?.chargingStatus) {
            EvPhevStatus.ChargingStatus.PLUGGED -> {
                iconRes.set(DrawableIds.oa_ic_battery_plugged)
                buttonLabelRes.set(StringResourceIds.chargemanagement_charge_now_button)
                // Charge now stays enabled unless a request is already REQUESTED; IN_PROGRESS
                // keeps it enabled but also sets inProgress.
                buttonEnabled.set(item.chargingRequestStatus != ChargingRequestStatus.REQUESTED)
                val reqStatus = item.chargingRequestStatus == ChargingRequestStatus.IN_PROGRESS
                inProgress.set(reqStatus)
            }
            EvPhevStatus.ChargingStatus.CHARGING -> {
                iconRes.set(DrawableIds.oa_ic_battery_charging)
                val remChargeTime = item.status?.remainingChargeTime

                // Remaining time is formatted as rounded minutes and replaces the fuel label and
                // colour set above.
                remChargeTime?.also {
                    labelRes.set(StringResourceIds.chargemanagement_remaining_charge_time)
                    timeText.set(timeFormatter.formatIntegerRounded(it, TimeFormatter.TimeFormat.MINUTES))
                    textColor.set(ColorResources.OA_blackHigh)
                    hasValue.set(true)
                }
                // Only this branch makes the progress indicator visible.
                if (item.chargingRequestStatus == ChargingRequestStatus.IN_PROGRESS) {
                    inProgress.set(true)
                    progressVisible.set(true)
                }
            }
            // No status or no charging status: icon and progress stay untouched
            null -> {}
            else -> {
                // Any other charging status gets the plain battery icon, and the button stays
                // disabled from the reset above.
                iconRes.set(DrawableIds.oa_ic_battery)
                inProgress.set(item.chargingRequestStatus == ChargingRequestStatus.IN_PROGRESS)
            }
        }


    }


}
