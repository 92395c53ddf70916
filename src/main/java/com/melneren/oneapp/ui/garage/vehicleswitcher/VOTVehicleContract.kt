/*
 * Declares what a vehicle list screen binds to and the handlers it offers. The bound state covers
 * an adapter, the paging position, the selected vehicle, empty, refreshing and icon state, and
 * enable flags for two actions. It also holds two sealed event families.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import app.result.AdapterMarker
import app.result.DataAdapter
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.dto.garage.OrdersList
import oneapp.utils.bases.binding.ObservableFieldKt

interface VOTVehicleContract {

    val adapter: ObservableFieldKt<AdapterMarker>
    val iconState: ObservableFieldKt<OAStateView.IconState>
    val isEmpty: ObservableBoolean
    val isRefreshing: ObservableBoolean
    /**
     * Exposed as a function value rather than a method, so a binding can hand it to a pager as a
     * page-change callback; it receives the pager and the new page index.
     */
    val onPageChanged: (ViewPager2, Int) -> Unit
    val selectedPosition: ObservableInt
    val selectedVehicle: ObservableFieldKt<OrdersList.VOTVehicle>
    val vehicles: ObservableFieldKt<DataAdapter<VOTVehicleItem>>
    val primaryEnabled: ObservableBoolean
    val secondaryEnabled: ObservableBoolean

    fun onAddVehicle()
    fun onRetry()
    fun onPrimaryAction()
    fun onSecondaryAction()

    /**
     * Contact requests that carry the raw phone number or email address to act on.
     */
    sealed class VOTVehicleEvent {
        data class Call(val phone: String) : VOTVehicleEvent()
        data class Email(val email: String) : VOTVehicleEvent()
    }

    /**
     * Outcome messages shown to the user as toasts by the dashboard.
     */
    sealed class Event {
        data class ShowSuccess(val message: String) : Event()
        data class ShowError(val message: String) : Event()
    }
}
