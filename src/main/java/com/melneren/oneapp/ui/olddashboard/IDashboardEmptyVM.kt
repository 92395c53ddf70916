/*
 * Defines what the empty-dashboard layout binds to. It has an observable status, visibility flags
 * for the screen and the radio choice, and handlers for choosing a radio type, adding a vehicle
 * and retrying. Navigation requests come through a single-delivery event stream.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import oneapp.utils.bases.binding.SingleLiveEvent

interface IDashboardEmptyVM {
    val emptyStatus: ObservableField<EmptyDashboardStatus>
    val emptyScreenVisible: ObservableBoolean
    val radioVisible: ObservableBoolean

    /**
     * Navigation requested by the empty screen, delivered once.
     */
    val events: SingleLiveEvent<NavigationEvent>

    fun selectRadioType(item: EmptyDashboardRadioType)

    fun onAddVehicleClick()

    fun onRetry()

    /**
     * NOT_EMPTY sits beside the three empty variants, so one field tells both whether and why the
     * dashboard is empty.
     */
    enum class EmptyDashboardStatus {
        EMPTY,
        EMPTY_ERROR,
        EMPTY_PRIVORIO_DISABLED,
        NOT_EMPTY
    }

    enum class EmptyDashboardRadioType {
        VEHICLE,
        PRIVORIO
    }

    /**
     * Each event's toString gives a fixed readable name; MyGarageNavigation adds its tab, and as a
     * data class two instances with the same tab are equal.
     */
    sealed class NavigationEvent {
        object AddCarNavigation: NavigationEvent() {
            override fun toString() = "NavigateAddCar"
        }
        object AddPrivorioNavigation: NavigationEvent() {
            override fun toString() = "NavigateAddPrivorio"
        }
        object DownloadAppInfoNavigation: NavigationEvent() {
            override fun toString() = "ShowDownloadAppInfo"
        }
        data class MyGarageNavigation(val initialTab: MyGarageTabType): NavigationEvent() {
            override fun toString() = "NavigateToMyGarage(initialTab=$initialTab)"
        }
    }
}
