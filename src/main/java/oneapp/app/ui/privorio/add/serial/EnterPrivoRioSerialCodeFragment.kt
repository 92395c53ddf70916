/*
 * Shows the serial code entry screen, binds its view model and turns the view model's events into
 * navigation. A Continue event passes the serial and country code on to the PIN screen. A
 * CloseEvent logs a screen view and opens a QR scanner, whose successful result goes back to the
 * view model as the serial code. The view model is looked up in viewModels by type each time it is
 * needed.
 */
package oneapp.app.ui.privorio.add.serial

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import analytics.AnalyticsScreenData
import app.resources3.StringResourceIds
import app.screen.ScreenId
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.ui.qr.ResultType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEnterPrivorioSerialCodeBinding
import oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeVM.Event2
import oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeVM.Event2.CloseEvent
import oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeVM.Event2.Continue
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.isAtLeastTiramisu

internal class EnterPrivoRioSerialCodeFragment :
    UIDataBindingFragment<ScreenEnterPrivorioSerialCodeBinding>(
        ViewModelConfig(EnterPrivoRioSerialCodeVM::class)
    ) {

    companion object {}

    override fun getLayoutResId(): Int = LayoutIds.screen_enter_privorio_serial_code

    /**
     * Back and the toolbar arrow finish the hosting activity instead of popping the back stack.
     */
    override fun navigateUp(): Boolean {
        activity?.finish()
        return true
    }

    override fun onBindingReady(dataBinding: ScreenEnterPrivorioSerialCodeBinding) {
        // first throws NoSuchElementException if no view model of this type was created from the
        // config.
        val vm = viewModels.first { it is EnterPrivoRioSerialCodeVM } as EnterPrivoRioSerialCodeVM
        vm.initFromFragment()
        dataBinding.setViewModel(vm)
    }

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
        visibility = View.VISIBLE,
        resIdTitle = StringResourceIds.calmelio_claim_serial_title,
        navigationClickListener = { navigateUp() }
    )

    // Passes a successfully scanned QR code on to the view model as the serial code.
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // The typed getSerializableExtra overload exists only from Android 13 (API 33).
                // Older versions use the untyped call, where the as? cast yields null for any
                // other type.
                val resultType = if (data.isAtLeastTiramisu()) {
                    data.getSerializableExtra("result_code", ResultType::class.java)
                } else {
                    data.getSerializableExtra("result_code") as? ResultType
                }
                // Any other result type, a missing extra or a cancelled scan leaves the serial
                // code unchanged.
                if (resultType == ResultType.SUCCESS) {
                    val result = data.getStringExtra("result_data")
                    if (result != null) {
                        (viewModels.first { it is EnterPrivoRioSerialCodeVM } as EnterPrivoRioSerialCodeVM).setSerialCode(result)
                    }
                }

            }
        }
    }

    override fun getCurrentScreen() = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Privorio(ScreenId.SerialNumber))
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyToolbarConfig(getToolbarConfig())
        observeEvents()
    }

    /**
     * Logs a vehicle screen view under the PinCode screen id.
     */
    private fun logScreenView() {
        val vehicleScreenData = AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.Privorio(ScreenId.PinCode)
            )
        )
        logScreen(vehicleScreenData)
    }

    private fun navigateToPin(event: Continue) {
        // The directions carry the serial and country code for the PIN screen to read.
        val action = EnterPrivoRioSerialCodeDirections.toPinCode(event.serialCode, event.countryCode)
        navigateTo(action)
    }

    /**
     * Observing on viewLifecycleOwner removes the observer when the view is destroyed, and
     * onViewCreated subscribes again for each new view.
     */
    private fun observeEvents() {
        (viewModels.first { it is EnterPrivoRioSerialCodeVM } as EnterPrivoRioSerialCodeVM)
            .event
            .observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: Event2) {
        when (event) {
           is Continue -> navigateToPin(event)
           // Logs first, then launches the scanner only while the fragment has a context.
           // navigator.showConfig builds the launch intent from the named config.
           CloseEvent -> {
               logScreenView()
               context?.run {
                   scanLauncher.launch(navigator.showConfig(this, "qr.scanner.privorio.config"))
               }
           }
        }
    }
}
