/*
 * Declares the bindable state a switcher screen exposes (a tab data source, a toolbar flag and the
 * tab list), plus a sealed set of events it emits.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import androidx.databinding.ObservableBoolean
import app.garage.tabs.MyGarageTabItem
import app.tabs3.DataListener
import ui.tabs.TabItem
import oneapp.utils.bases.binding.ObservableFieldKt

interface GarageSwitcherContract {

    val tabs: ObservableFieldKt<DataListener<MyGarageTabItem>>
    val isToolbarEnabled: ObservableBoolean
    val tabItems: ObservableFieldKt<List<TabItem>>

    sealed class SwitcherEvent {
        data object BackClicked : SwitcherEvent()
        data object AddVehicleClicked : SwitcherEvent()
        // Carries the wanted state, so one type covers both showing and hiding.
        data class DisplayToolbar(val isEnabled: Boolean) : SwitcherEvent()
        data object TabsInitializationCompleted : SwitcherEvent()
    }
}
