/*
 * Turns one service history item into observable text and an icon id for the row layout, which it
 * inflates with itself set as the binding's item. The ServiceHistoryBindings properties expose
 * these fields: heading gives the provider, subtitle the date, and actionLabel the mileage. bind
 * stores the item, and onClick reports it only after a bind.
 */
package com.melneren.oneapp.ui.servicehistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemServiceHistoryListBinding
import app.datetime.DateFormatter
import app.resources.LayoutIds
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.domain.dto.units.DistanceUnit
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.rowlist.RowItem
import app.servicehistory.model.ServiceHistoryBindings
import app.servicehistory.model.ServiceHistoryListItemWrapper
import app.servicehistory.model.findByBackendName
import app.units.UnitFormatter

class ServiceHistoryListItemVM(private val dateTimeManager: DateFormatter, private val valuesBasedOnUnitTypeManager: UnitFormatter) :
    BaseRecyclerViewModelWithPayload<ServiceHistoryListItemWrapper, ServiceHistoryListAdapter.ContentChange, ViewDataBinding>(),
    ServiceHistoryBindings {
    override val layoutId: Int get() = layoutResId
    private val layoutResId: Int = LayoutIds.item_service_history_list
    /**
     * Written by bind and read by onClick. It stays null until the first bind, so clicks before
     * that do nothing.
     */
    private var currentItem: ServiceHistoryListItemWrapper? = null

    private val mileageText: ObservableFieldKt<String> = ObservableFieldKt()
    private val titleText: ObservableFieldKt<String> = ObservableFieldKt()
    private val dateText: ObservableFieldKt<String> = ObservableFieldKt()

    private val iconResId: ObservableInt = ObservableInt(0)

    override val heading: ObservableFieldKt<String> get() {
        return titleText
    }

    override val subtitle: ObservableFieldKt<String> get() {
        return dateText
    }

    override val actionLabel: ObservableFieldKt<String> get() {
        return mileageText
    }

    /**
     * Exposes the category's resource id here, not a count. It is 0 when serviceCategory is null or
     * has no match.
     */
    override val badgeCount: ObservableInt get() {
        return iconResId
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemServiceHistoryListBinding>(
                LayoutInflater.from(pParent.context),
                layoutId,
                pParent,
                false
        ).also { it.setItem(this) }
    }

    override fun bind(data: ServiceHistoryListItemWrapper) {
        currentItem = data
        // Picks the first DistanceUnit whose backendValues contain the item's unit string. When
        // none matches, unitType is null and the mileage text stays empty.
        val unitType = DistanceUnit.values().firstOrNull { it.backendValues.contains(data.item.unit) }
        // Cleared before formatting so a reused row does not keep the mileage of an earlier item
        // when this one has none.
        mileageText.set("")
        data.item.mileage.safeLet(unitType) { unit, mileageUnitType ->
            mileageText.set(valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(unit.toDouble(), 0, mileageUnitType))
        }

        titleText.set(data.item.serviceProvider)

        iconResId.set(data.item.serviceCategory?.let { it.findByBackendName()?.resId } ?: 0)
        // With no serviceDate, dateText is left empty.
        dateText.set("")
        data.item.serviceDate?.let {
            dateText.set(dateTimeManager.getMediumDate(it))
        }
    }

    override fun onClick() {
        // Acts only when an action callback and a holder are both present. It passes the bound
        // item wrapped in a RowItem together with the holder's size.
        safeLet(actionCallback, holder) { action, holder ->
            currentItem?.let { action.bind(RowItem(holder.getSize(), it, null)) }
        }
    }
}
