/*
 * Defines the contract between a screen that lists Privorio chargers and its view model. Data
 * binding reads the observable fields, ints and booleans. A SingleLiveEvent carries PrivorioAction
 * values to the view. The view calls the on-methods on clicks, refreshes, tab and page changes,
 * dialogs and lifecycle steps. The interface holds no state or behaviour, so every value and every
 * ordering rule comes from the implementing class.
 */
package com.melneren.oneapp.ui.privorio

import app.result.AdapterMarker
import app.result.DataAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface IWallboxesVM {

    val settings: ObservableFieldKt<CaptionSettings>
    fun getPrivorioAdapter(): ObservableField<DataAdapter<PrivorioWrapper>>
    fun getItemDecoration(): ObservableField<AdapterMarker>

    fun getErrorMessage(): ObservableFieldKt<String?>
    fun getScreenState(): ObservableField<ScreenState>
    fun getActionEvents(): SingleLiveEvent<PrivorioAction>

    fun onOpenHelp()
    fun onClearSelection()
    fun onBackClick()
    fun onRetry()

    /**
     * The return type is a nullable function, so a caller must check for null before invoking it,
     * unlike onRetry, which can always be called.
     */
    fun getRetryAction(): (() -> Unit)?

    fun setupList(adapter: DataAdapter<PrivorioWrapper>, itemDecoration: AdapterMarker, preselectedCharger: PreselectedCharger?)
    fun onChargerPreselected(preselectedCharger: PreselectedCharger?)

    fun isLoading(): ObservableBoolean
    fun onTabSelected()
    fun getCurrentTab(): ObservableFieldKt<OffPeakCharging>
    fun isRefreshing(): ObservableBoolean
    fun isEmptyVisible(): ObservableBoolean
    fun onRefresh()
    fun onPageSelected()
    /**
     * Returns a plain function of the pager and position rather than a
     * ViewPager2.OnPageChangeCallback object. Nothing in this interface registers it with a pager.
     */
    fun getPageChangeCallback(): (pager: ViewPager2, position: Int) -> Unit
    fun onAddPrivorioClick()
    fun onResume()
    fun onRemoteControlCompletedAnimationFinished()
    fun onScreenShown()
    fun isSettingsVisible(): ObservableBoolean
    fun onSettingsClick()
    fun getTitle(): ObservableFieldKt<String>
    fun getSubtitle(): ObservableFieldKt<String?>
    fun getPrivorioName(): ObservableFieldKt<String?>
    fun getChargingState(): ObservableFieldKt<RemoteCommandButton?>
    fun onHelpClick()
    val vehicleStatus: ObservableFieldKt<VehicleStatus?>
    fun getDefaultToggleState(): ObservableFieldKt<WallboxesTabUiModel.DefaultToggle>
    /**
     * Returns a plain Boolean rather than an observable, so a binding that reads it is not
     * notified when the answer changes.
     */
    fun hasWallboxes(): Boolean
    fun getRemoveChargerEvent(): ObservableFieldKt<WallboxesTabUiModel.RemoveCharger?>
    fun onDismissDialog()
    fun onCloseDialog()
    fun getPrivorioCount(): ObservableInt


    /**
     * As a data class, two instances with the same serial number and the same flag are equal.
     */
    data class PreselectedCharger(
        val serialNumber: String,
        val shouldOpenUkRegulations: Boolean
    )

    /**
     * This is sealed, so a when over PrivorioAction is exhaustive. A new action must be handled
     * everywhere actions are matched.
     */
    sealed interface PrivorioAction {
        data class OpenPrivorioSettings(val serialNumber: String) : PrivorioAction
        /**
         * This is the only action whose privorio may be null.
         */
        data class OpenOffPeakHoursCharging(val privorio: Privorio?) : PrivorioAction
        data class OpenPrivorioAccess(val privorio: Privorio) : PrivorioAction
        data class RemoveCharger(val privorio: Privorio) : PrivorioAction
        data class EditNickname(val privorio: Privorio) : PrivorioAction
        data class RemoveTransferPrivoRio(val privorio: Privorio) : PrivorioAction
        /**
         * This carries just the serial number, as OpenPrivorioSettings does, rather than the whole
         * Privorio.
         */
        data class WelviVia(val privorioSerialNumber: String) : PrivorioAction
        data object ContactUs : PrivorioAction
        data object WhatIsRandomDelay : PrivorioAction
        data object AddPrivoRio : PrivorioAction
    }

    /**
     * Exposed through getScreenState as one value at a time. isLoading and isEmptyVisible are
     * separate observables, and nothing in this interface ties them to this state.
     */
    enum class ScreenState {
        LOADING,
        EMPTY,
        DATA,
        ERROR
    }

}
