/*
 * Shows the waiting-for-device screen. When the binding is ready, it reads its navigation
 * arguments and turns the three JSON string arguments into domain objects using the view model's
 * Gson. It passes those objects and the deep-link flag to initialize, then calls startVerification
 * with the timeout argument, and finally binds the view model to the layout. Argument parsing
 * happens in onBindingReady, not at construction.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.waitingfordevice

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.navArgs
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.databinding.FragmentMvWaitingForDeviceBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import subscription.SubmitSubscriptionData

@StabilityInferred(parameters = 0)
class MVWaitingForDeviceFragment : MVBaseFragment<FragmentMvWaitingForDeviceBinding>(
  ViewModelConfig(MVWaitingForDeviceVM::class)
) {

  // Picks this screen's view model out of the ones registered with the base fragment.
  override val viewModel: MVWaitingForDeviceActions by lazy {
    // first throws NoSuchElementException if no registered view model is an MVWaitingForDeviceVM.
    viewModels.first { it is MVWaitingForDeviceVM } as MVWaitingForDeviceVM
  }
  private val navArgs: MVWaitingForDeviceFragmentArgs by navArgs()

  override fun getLayoutResId(): Int = LayoutIds.fragment_mv_waiting_for_device
  override val isDeepLink: Boolean
    get() = navArgs.isDeepLink

  override fun onBindingReady(dataBinding: FragmentMvWaitingForDeviceBinding) {
    viewModel.apply {
      // Each JSON argument is nullable. A null argument skips parsing and yields null, so
      // initialize may receive null for any of the three objects.
      val melraNixCountDown = navArgs.melraNixCountDown?.let {
        gsonDomain.gson.fromJson(
          it, MelraNixCountDown::class.java
        )
      }
      val melraNixStatus = navArgs.melraNixStatus?.let {
        gsonDomain.gson.fromJson(
          it, MelraNixStatus::class.java
        )
      }
      val submitSubscriptionData = navArgs.submitSubscriptionData?.let {
        gsonDomain.gson.fromJson(
          it, SubmitSubscriptionData::class.java
        )
      }
      initialize(
        melraNixCountDown, melraNixStatus, submitSubscriptionData, isDeepLink
      )
      startVerification(navArgs.melraNixTimeOut, vin, activationType)
      dataBinding.setViewModel(this)
    }
  }
}
