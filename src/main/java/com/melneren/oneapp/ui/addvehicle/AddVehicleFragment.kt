/*
 * Shows the add-vehicle intro screen and moves on from it as the view model reports progress. The
 * layout is bound to the view model through AddVehicleButtonsContract, AddVehicleVM builds its
 * selection UI on creation, and its navigationEvent values each map to one navigator screen.
 */
package com.melneren.oneapp.ui.addvehicle

import analytics.AnalyticsScreenData
import android.os.Bundle
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenAddVehicleLayoutBinding
import com.melneren.oneapp.ui.addvehicle.AddVehicleButtonsContract.AddVehicleProgressState
import oneapp.analytics.flows.AddVehicleAnalyticsFlow.AddVehicleRoute
import oneapp.analytics.flows.AnalyticsScreen
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class AddVehicleFragment : UIDataBindingFragment<ScreenAddVehicleLayoutBinding>(
  ViewModelConfig(AddVehicleVM::class)
) {
  override fun getLayoutResId(): Int = LayoutIds.screen_add_vehicle_layout

  override fun onBindingReady(dataBinding: ScreenAddVehicleLayoutBinding) {
    // Any value passes this test, so the first registered view model is taken and must implement
    // AddVehicleButtonsContract or the cast throws.
    dataBinding.setViewModel(viewModels.first { it is Any } as AddVehicleButtonsContract)
  }

  override fun getCurrentScreen(): AnalyticsScreenData =
      AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.AddVehicleScreen(AddVehicleRoute.AddVehicleIntroRoute),
      )

  /**
   * The observer is tied to this fragment's lifecycle, so each navigation event is handled while
   * the fragment is active.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (viewModels.first { it is AddVehicleVM } as AddVehicleVM).initAddVehicleSelectionUI()
    (viewModels.first { it is AddVehicleVM } as AddVehicleVM)
      .navigationEvent
      .observe(this) {
       this.handleNavigationEvent(it)
      }
  }

  private fun handleNavigationEvent(state: AddVehicleProgressState) {
    when (state) {
      is AddVehicleProgressState.CompletedState -> {
        // With no attached context, the event starts no activity.
        context?.let { ctx -> startActivity(navigator.showStart(ctx)) }
      }

      AddVehicleProgressState.SubmittingState -> {
        context?.let { ctx -> startActivity(navigator.showLegal(ctx)) }
      }

      is AddVehicleProgressState.VerifyingState -> {
        context?.let { ctx ->
          startActivity(
            navigator.showQRScanIntent(
              context = ctx
            )
          )
        }
        // The host activity is finished even when no context was available to start the scan
        // screen.
        activity?.finish()
      }
    }
  }

  companion object
}
