/*
 * Binds the PIN view model with the serial and country codes from the navigation arguments. The
 * view model's RequestPermissions event starts a chain: a permission request, then a
 * Bluetooth-enabled check, then navigation to the loading screen. The serial and PIN travel with
 * the event, while the country code is read again from the arguments at submit time. A refused
 * permission leads to a dialog whose callback finishes the host activity. Disabled Bluetooth shows
 * an error toast and leaves the user on this screen.
 */
package oneapp.app.ui.privorio.add.pin

import analytics.AnalyticsScreenData
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.getKoin
import app.resources3.StringResourceIds
import app.screen.ScreenId
import app.viewmodel2.ViewModelConfig
import androidx.navigation.fragment.navArgs
import bluetooth.BluetoothService
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import feature.flags.FeatureFlags
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEnterPrivorioPinCodeBinding
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.ToolbarController
import oneapp.utils.providers.BluetoothServiceProvider
import oneapp.utilsnative.extensions.empty
import app.provider.ProviderConfig

/**
 * Collects the privorio PIN. Submitting requires granted permissions and enabled Bluetooth, in that
 * order, before the loading screen is opened.
 */
class EnterPrivoRioPinCodeFragment :
    UIDataBindingFragment<ScreenEnterPrivorioPinCodeBinding>(ViewModelConfig(EnterPrivoRioPinCodeVM::class)) {

    /**
     * navArgs resolves lazily on first access, through fromBundle, so missing keys throw at that
     * point rather than at construction.
     */
    private val args by navArgs<EnterPrivoRioPinCodeFragmentArgs>()
    /**
     * Resolved from Koin while the fragment is being constructed; get throws if no FeatureFlags
     * definition exists.
     */
    private val featureFlags: FeatureFlags = getKoin().get(FeatureFlags::class, null, null)
    /**
     * Tied to the fragment's lifecycle, not the view lifecycle, so it lives across view
     * recreation.
     */
    private val bluetoothServiceProvider: BluetoothServiceProvider = BluetoothServiceProvider(featureFlags, lifecycle)

    private fun onBackPressed() {
        navigateUp()
    }

    private fun onEventAction(action: EnterPrivoRioPinCodeEvent) {
        // RequestPermissions is the only action. It starts the permission check rather than navigating
        // directly.
        when (action) {
            is EnterPrivoRioPinCodeEvent.RequestPermissions -> claimPrivorio(action.serialCode, action.pinCode)
        }
    }

    @SuppressLint("NewApi")
    private fun claimPrivorio(serialCode: String, pinCode: String) {
        // Nothing runs until launch. onGranted continues to the Bluetooth check, and onRationale
        // hands its Boolean to requestBluetoothPermission.
        getPermissionsWizard().requestPermissionList(bluetoothServiceProvider.permissions().permissionList())
            .onGranted { checkBluetooth(serialCode, pinCode) }
            .onRationale { requestBluetoothPermission(it) }
            .launch()
    }

    private fun checkBluetooth(serialCode: String, pinCode: String) {
        // The outcome is decided only after dispatch: enabled submits the PIN, disabled shows a
        // toast.
        bluetoothServiceProvider.request()
            .onEnabled { submitPin(serialCode, pinCode) }
            .onDisabled { showBluetoothError() }
            .dispatch()
    }

    private fun submitPin(serialCode: String, pinCode: String) {
        // A null country code becomes an empty string, so the loading screen always receives a
        // non-null value.
        val countryCode = args.countryCode ?: String.empty()
        EnterPrivoRioPinCodeDirections.actionToEnterWallLoading(serialCode, countryCode, pinCode).run {
            navigateTo(this)
        }
    }

    private fun showBluetoothError() {
        // toastManager is nullable; when it is null the user sees no feedback.
        toastManager?.setToast(OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.calmelio_bluetooth_enable_error_toast)))
    }

    private fun requestBluetoothPermission(granted: Boolean) {
        // The dialog's callback closes the whole activity, leaving the add flow entirely.
        showForceAllowPermissionDialog(
            ProviderConfig(deniedMessageResId = StringResourceIds.calmelio_bluetooth_permissions_description),
            { closeScreen() }
        )
    }

    private fun closeScreen() {
        activity?.finish()
    }

    private fun registerObservers() {
        // first throws if no EnterPrivoRioPinCodeVM is present; observing with viewLifecycleOwner
        // registers again for each new view.
        viewModels.filterIsInstance<EnterPrivoRioPinCodeVM>().first().navigationEvent.observe(viewLifecycleOwner) { onEventAction(it) }
    }

    override fun getLayoutResId(): Int =
        LayoutIds.screen_enter_privorio_pin_code

    override fun onBindingReady(dataBinding: ScreenEnterPrivorioPinCodeBinding) {
        // The view model is given its serial and country codes before it is bound, so the layout
        // sees them at once. Null arguments become empty strings.
        dataBinding.setViewModel(viewModels.filterIsInstance<EnterPrivoRioPinCodeVM>().first().apply {
            setSerialAndCountry(args.serialCode ?: String.empty(), args.countryCode ?: String.empty())
        })
    }

    override fun getToolbarConfig() = ToolbarController.ToolbarConfig(
        visibility = View.VISIBLE,
        resIdTitle = StringResourceIds.calmelio_claim_pin_title,
        navigationClickListener = { onBackPressed() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is applied before observers are registered, so the back action exists before
        // any event can arrive.
        applyToolbarConfig(getToolbarConfig())
        registerObservers()
        bluetoothServiceProvider.permissions().permissionList()
    }

    /**
     * Reports the Privorio(PinCode) route for analytics.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Privorio(ScreenId.PinCode)))
}
