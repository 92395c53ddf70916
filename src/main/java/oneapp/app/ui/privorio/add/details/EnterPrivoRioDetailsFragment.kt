/*
 * Runs the screen where a new privorio's details are entered. It takes the serial and country
 * codes from its navigation arguments, starts its view model with them and binds that view model
 * to the layout. After the view is created, it applies the toolbar and observes the view model's
 * events. A Continue event either opens the UK regulations screen or opens the garage's wallboxes
 * tab with the new serial and closes this activity.
 */
package oneapp.app.ui.privorio.add.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import oneapp.app.LayoutIds
import oneapp.app.ViewIds
import oneapp.app.databinding.ScreenEnterPrivorioDetailsBinding
import oneapp.utils.bases.ToolbarController
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class EnterPrivoRioDetailsFragment : UIDataBindingFragment<ScreenEnterPrivorioDetailsBinding>(
  ViewModelConfig(EnterPrivoRioDetailsVM::class)
) {

  private val args: EnterPrivoRioDetailsFragmentArgs by navArgs()

  override fun getLayoutResId(): Int = LayoutIds.screen_enter_privorio_details

  override fun navigateUp(): Boolean {
    // Passing true also removes enterPrivoRioPinCodeFragment, so going back skips the pin code
    // screen and every screen above it.
    findNavController().popBackStack(ViewIds.enterPrivoRioPinCodeFragment, true)
    return true
  }

  override fun onBindingReady(dataBinding: ScreenEnterPrivorioDetailsBinding) {
    // Throws NoSuchElementException if no EnterPrivoRioDetailsVM is registered in the
    // ViewModelConfig.
    val vm = viewModels.first { it is EnterPrivoRioDetailsVM } as EnterPrivoRioDetailsVM
    // Null codes from the arguments go through orEmpty before they reach the view model.
    vm.start(
      args.serialCode.orEmpty(),
      args.countryCode.orEmpty()
    )

    dataBinding.setViewModel(vm)
  }


  override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
    View.VISIBLE,
    resIdTitle = StringResourceIds.calmelio_claim_wb_details_title,
    navigationClickListener = { navigateUp() }
  )

  /**
   * Prepares the enter privorio details fragment for display.
   *
   * @param view The view created by the fragment.
   * @param savedInstanceState Saved instance state.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    applyToolbarConfig(getToolbarConfig())
    registerObservers()
  }

  /**
   * Launches the MyGarage screen with the Wallboxes tab active,
   * passing the new privorio serial number, and finishes the current activity.
   *
   * @param serialNumber the privorio serial number
   */
  private fun openPrivoRioTabWithSerial(serialNumber: String) {
    // If the fragment is no longer attached, context is null and nothing is launched.
    context?.let { context ->
      val intent = navigator.showMyGarage(
        context,
        MyGarageTabType.WALLBOXES.ordinal
      )

      // This assignment replaces any flags that showMyGarage set on the intent instead of adding
      // to them.
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

      intent.putExtra(
        "NEW_PRIVORIO_SERIAL_NUMBER",
        serialNumber
      )
      startActivity(intent)
      // The activity finishes only after the garage activity has been started.
      activity?.finish()
    }
  }

  private fun handleLoadingEvent(event: EnterPrivoRioDetailsContract.Event) {
    when (event) {
      is EnterPrivoRioDetailsContract.Event.Continue -> {
        // The view model's event decides the route, and both routes carry the event's serial
        // number.
        if (event.showChargingRegulations) {
          navigateTo(
            EnterPrivoRioDetailsFragmentDirections
              .toUkRegulations(event.serialNumber)
          )
        } else {
          openPrivoRioTabWithSerial(event.serialNumber)
        }
      }
    }
  }

  private fun registerObservers() {
    val vm = viewModels.first { it is EnterPrivoRioDetailsVM } as EnterPrivoRioDetailsVM
    // Because the observer is tied to viewLifecycleOwner, it stops when the view is destroyed.
    // onViewCreated registers it again for each new view.
    vm.event.observe(viewLifecycleOwner) { event ->
      handleLoadingEvent(event)
    }
  }
}
