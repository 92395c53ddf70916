/*
 * Declares the view-model contract behind a data-bound remote dashboard panel. The plain Boolean
 * properties are one-off snapshots, and the ObservableBoolean and ObservableFieldKt properties are
 * the values a binding layout watches and redraws from. The screen forwards refresh, close, retry
 * and button clicks to the on* handlers. The sealed UiAction hierarchy lists the outcomes an
 * implementation can hand back for navigation, dialogs or confirmation.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import androidx.databinding.ObservableBoolean
import dashboard.advancedcontrols.AdvancedControlsListItem
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OAExpandableListButton
import oneapp.design.widgets.button.OALargeRemoteActionButton
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.bases.binding.ObservableFieldKt
import app.result.DataAdapter

interface RemoteDashboardVM : DashboardRemoteFlags {

  /**
   * These four are plain vals, so a change to them sends no binding notice; a layout sees a new
   * value only when it re-reads the property.
   */
  val isVehicleSelected:   Boolean
  val isRemoteReady:       Boolean
  val hasStoredErrors:     Boolean
  val isCheckboxChecked:   Boolean

  val actionButtonConfig:  OALargeRemoteActionButton.CountdownListener

  val isLoading:           ObservableBoolean

  val isRefreshing:        ObservableBoolean
  val isLoadingVisible:    ObservableFieldKt<Boolean>
  val isSpinnerVisible:    ObservableFieldKt<Boolean>
  val isErrorVisible:      ObservableFieldKt<Boolean>
  val isDisclaimerVisible: ObservableFieldKt<Boolean>
  val isConfirmVisible:    ObservableFieldKt<Boolean>
  val isActionEnabled:     ObservableFieldKt<Boolean>
  val timestamp:           ObservableFieldKt<Long>
  val advancedControlsItems: ObservableFieldKt<DataAdapter<AdvancedControlsListItem>>
  val messageText:         ObservableFieldKt<BindingTextSource>
  val headerText:          ObservableFieldKt<BindingTextSource>
  val footerText:          ObservableFieldKt<BindingTextSource>
  val subtitleText:        ObservableFieldKt<BindingTextSource>
  val expandableState:     ObservableFieldKt<OAExpandableListButton.ExpandListener>

  /**
   * Each of the four button slots has its own State field, so one button can change without the
   * binding redrawing the others.
   */
  val primaryButtonState:   ObservableFieldKt<OABaseRemoteActionButton.State>
  val secondaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State>
  val tertiaryButtonState:  ObservableFieldKt<OABaseRemoteActionButton.State>
  val auxButtonState:       ObservableFieldKt<OABaseRemoteActionButton.State>

  fun onRefresh()
  fun onClose()
  /**
   * Marked override because DashboardRemoteFlags also declares onDismiss, so one implementation
   * serves both interfaces.
   */
  override fun onDismiss()
  fun onRetryClick()
  fun onPrimaryClick()
  fun onSecondaryClick()

  /**
   * Being sealed, a when over UiAction can cover every case without an else branch; the data
   * classes carry the values the target screen needs.
   */
  sealed class UiAction {

    data class OpenClimateSchedule(
      val climateType: ClimateType,
    ) : UiAction()

    data class OpenBriroRo(
      val isRunning: Boolean,
      val climateType: ClimateType,
    ) : UiAction()

    // All four values travel with the action, so the disclaimer can be built from this object
    // alone.
    data class ShowBasicClimateDisclaimer(
      val regionCode: String,
      val vehicleVin: String,
      val showInfoVersion: Boolean,
      val checkboxValue: Boolean,
    ) : UiAction()

    // As a data object, StartAppRating prints its own name in toString, unlike the plain objects
    // below; equality works the same for both, since each has a single instance.
    data object StartAppRating : UiAction()
    object Back : UiAction()
    object Dismissed : UiAction()
    object Confirm : UiAction()
    object Cancel : UiAction()

    object Retry : UiAction()
  }
}
