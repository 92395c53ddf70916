/*
 * Binds the total consumption header of the charging history list. Only a TotalConsumptionItem
 * fills the two observable fields, which the inflated layout reads through its view model
 * variable. When a payload targets the header type, shouldUpdate rebinds the same holder in place.
 */
package oneapp.app.ui.privorio.welvivia.list.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.strings.StringResolver
import app.units.UnitFormatter
import welviVia.WelviViaDetails
import welviVia.WelviViaItemWrapper
import app.resources3.StringResourceIds
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemPrivorioWelviViaConsumptionBinding
import oneapp.app.ui.privorio.welvivia.list.WelviViaItemType
import oneapp.app.ui.privorio.welvivia.list.PrivorioWelviViaAdapter
import oneapp.utils.bases.binding.ObservableFieldKt

class TotalConsumptionItemVM(
    private val stringProvider: StringResolver,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
) : WelviViaItemBaseVM(), WelviViaDetails {

    override val layoutId: Int = LayoutIds.item_privorio_charging_history_consumption

    override fun bind(data: WelviViaItemWrapper) {
        super.bind(data)

        // For any other item type the fields keep whatever the previous bind set.
        val item = data.getItem() as? WelviViaItem.TotalConsumptionItem ?: return
        distance.set(valuesBasedOnUnitTypeManager.getPowerConsumption(item.data.consumption, 2))
        // Hours and minutes go to the format string as two separate arguments, for example 3 and
        // 25 for a charge lasting 3 hours 25 minutes.
        duration.set(
            stringProvider.getFormattedString(
                StringResourceIds.calmelio_charging_history_total_duration_of_charging,
                item.data.duration.hours,
                item.data.duration.minutes
            )
        )
    }

    /**
     * Returns true after rebinding for a header payload, and false for any other payload type
     * without touching the fields.
     */
    override fun shouldUpdate(data: WelviViaItemWrapper, payload: PrivorioWelviViaAdapter.WelviViaItemPayload): Boolean =
        if (payload?.type == WelviViaItemType.TOTAL_CONSUMPTION_HEADER) {
            bind(data)
            true
        } else false

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemPrivorioWelviViaConsumptionBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
            .apply {
                // The layout binds to this view model's observable fields, so a later bind
                // updates the view without inflating again.
                setViewModel(this@TotalConsumptionItemVM)
            }

    /**
     * distance carries the formatted power consumption, not a distance, while duration carries the
     * hours-and-minutes text.
     */
    override val distance: ObservableFieldKt<String> = ObservableFieldKt()
    override val duration: ObservableFieldKt<String> = ObservableFieldKt()
}
