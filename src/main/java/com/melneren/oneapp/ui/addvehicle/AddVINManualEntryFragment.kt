/*
 * Binds AddVINManualEntryVM to the manual-VIN layout and turns the VM's navigation events into UI
 * actions: showing bottom sheets, asking for camera permission, or remembering a vehicle. A second
 * stream of confirmation-dialog button events is routed by dialog id to vehicle details, store
 * links, the add-vehicle flow, or simply closing the activity. State is shared through fields:
 * selectedVehicle is written by one event and read by the confirmation handler, and scannedVin is
 * filled from scanLauncher's result and pushed into the VM's vin. onBindingReady binds the VM
 * first and then attaches all observers.
 */
package com.melneren.oneapp.ui.addvehicle

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.intents.IntentLauncher
import app.permissions.BasePermissionRequirement
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenAddVinManualEntryLayoutBinding
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import com.melneren.oneapp.ui.vinscan.ShowQrScanHelpBottomSheet
import oneapp.analytics.flows.AddVehicleAnalyticsFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.domain.dto.vehicle.SearchVehicle
import oneapp.domain.dto.vehicle.VehicleHeadUnit
import oneapp.utils.extensions.getFragmentString
import oneapp.utilsnative.extensions.empty

class AddVINManualEntryFragment :
    UIDataBindingFragment<ScreenAddVinManualEntryLayoutBinding>(
        ViewModelConfig(AddVINManualEntryVM::class)
    ) {

    /**
     * Overwritten only by a RESULT_OK scan result, and it becomes null if that result has no
     * "SCANNED_VIN" extra.
     */
    private var scannedVin: String? = String.empty
    /**
     * Set by ShowOldVehicleDetails. It is read only when the start button is pressed on
     * "CONGRATULATIONS_DIALOG" or "ORCH-6017". If it is still null, no detail screen opens, but
     * the activity still finishes.
     */
    private var selectedVehicle: VehicleDetail? = null
    /**
     * Initialized as a field so the registration happens while the fragment is being constructed,
     * which the Activity Result API requires before the fragment is created.
     */
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),::onScanResult)

    private fun observeViewModel() {
        (viewModels.first { it is AddVINManualEntryVM } as AddVINManualEntryVM).apply {

            // Runs on each view binding, before the event observers below are attached.
            checkManualVinEnabled()

            // Listen to the various vin action event
            this.stateEvent.observe(viewLifecycleOwner) { onEvent(it) }
            // Observing with viewLifecycleOwner removes both observers when the fragment's view is
            // destroyed, so a recreated view does not receive duplicate callbacks.
            this@AddVINManualEntryFragment.confirmationViewModel.events.observe(viewLifecycleOwner) { handleConfirmation(it) }
        }
    }

    private fun onEvent(event: AddVehicleNavigationEvent) = when (event) {
        is AddVehicleNavigationEvent.ShowVehicleDetails -> showScanSheetForVehicle(event.vehicle)
        is AddVehicleNavigationEvent.ClosePopupEvent -> requestCameraPermission()
        is AddVehicleNavigationEvent.ShowOldVehicleDetails -> {
            selectedVehicle = event.oldVehicle
        }
        is AddVehicleNavigationEvent.DismissEvent -> {
            // If the fragment is detached, activity is null and the event is dropped.
            activity?.let { activity ->
                (activity.supportFragmentManager.findFragmentByTag(
                    "SHOW_QRSCAN_BOTTOMSHEET"
                ) as? ShowQrScanHelpBottomSheet)?.dismiss()
                // Any sheet already under this tag is dismissed first, so repeated events leave at
                // most one visible sheet.
                ShowQrScanHelpBottomSheet.newInstance()
                    .show(activity.supportFragmentManager, "SHOW_QRSCAN_BOTTOMSHEET")
            }
        }
    }
    private fun handleConfirmation(action: ConfirmationDialogVM.ConfirmationEvent) {
        when(action){
            is ConfirmationDialogVM.ConfirmationEvent.StartButtonClicked ->{
                // Ids are compared as exact strings. An id not listed here does nothing on the
                // start button.
                when(action.dialogId){
                    "CONGRATULATIONS_DIALOG","ORCH-6017" -> {
                        context?.let {context ->
                            selectedVehicle?.let {
                                startActivity(navigator.showVehicleDetail(context,it))
                            }
                        }
                        // Finishing runs even when context or selectedVehicle is null.
                        activity?.finish()
                    }
                    "GENERIC_ERROR" -> activity?.finish()
                    "ORCH-6025","ORCH-6027" -> {
                        context?.let {IntentLauncher.openUri(it, getFragmentString(StringResourceIds.googlePlay_oldMyT_link))}
                        activity?.finish()
                    }
                    "ORCH-6026" -> {
                        context?.let {IntentLauncher.openUri(it, getFragmentString(StringResourceIds.googlePlay_download_other_brand_link))}
                        activity?.finish()
                    }
                    "ORCH-6028" -> {
                        context?.let {
                            startActivity(navigator.showAddVehicleIntent(it))
                        }
                        activity?.finish()
                    }
                }
            }
            is ConfirmationDialogVM.ConfirmationEvent.EndButtonClicked ->{
                // The end button closes the activity only for these four ids. Any other id leaves
                // the activity open.
                when(action.dialogId){
                    "ORCH-6025","ORCH-6026", "ORCH-6027", "ORCH-6028"-> activity?.finish()
                }
            }
            is ConfirmationDialogVM.ConfirmationEvent.OnBackPressed -> onDismissConfirmation()
            else -> Unit
        }
    }

    /**
     * The sheet is picked by head unit platform code. A headUnit with code TAS600 shows
     * ShowScanQrBottomSheet. A null headUnit or any other code shows ShowUseMyTBottomSheet. Each
     * sheet type first dismisses its own earlier instance by tag.
     */
    private fun AddVINManualEntryFragment.showScanSheetForVehicle(vehicle: SearchVehicle) {
        activity?.let { activity ->
            if (vehicle.headUnit?.mobilePlatformCode == VehicleHeadUnit.PlatformCode.TAS600){
                activity.supportFragmentManager.findFragmentByTag(
                    "SHOW_QR_BOTTOMSHEET"
                )?.let {
                    it as ShowScanQrBottomSheet
                }?.dismiss()
                ShowScanQrBottomSheet.newInstance()
                    .show(activity.supportFragmentManager, "SHOW_QR_BOTTOMSHEET")
            }else {
                activity.supportFragmentManager.findFragmentByTag(
                    "MYT_BOTTOMSHEET"
                )?.let {
                    it as ShowUseMyTBottomSheet
                }?.dismiss()
                ShowUseMyTBottomSheet.newInstance()
                    .show(activity.supportFragmentManager, "MYT_BOTTOMSHEET")
            }
        }

    }

    /**
     * A denial goes to launchAppSettings. The rationale callback forwards its boolean to
     * onPermissionResult.
     */
    private fun requestCameraPermission() {
        getPermissionsWizard()
            .requestAppPermission(BasePermissionRequirement.CameraPermission)
            .onDenied {
                launchAppSettings()
            }
            .onRationale{
                onPermissionResult(it)
            }
            .launch()
    }
    private fun launchAppSettings(){
        // Whatever that screen returns is delivered to onScanResult through scanLauncher.
        scanLauncher.launch(context?.let { navigator.showNotifications(it) })
    }
    private fun onPermissionResult(result: Boolean) {
        // Only true shows the force-allow dialog for the camera. False does nothing.
        if (result) {
            showForceAllowPermissionDialog(BasePermissionRequirement.CameraPermission)

        }
    }

    private fun onScanResult(result: ActivityResult){
        // Cancelled or other non-OK results leave scannedVin and the VM's vin unchanged.
        if (result.resultCode == Activity.RESULT_OK){
            scannedVin = result.data?.getStringExtra("SCANNED_VIN")
            (viewModels.first { it is AddVINManualEntryVM } as AddVINManualEntryVM)
            .vin.set(scannedVin)
        }

    }

    private fun AddVINManualEntryFragment.onDismissConfirmation() {
        dismissConfirmationDialog()
    }

    override fun getLayoutResId(): Int = LayoutIds.screen_add_vin_manual_entry_layout

    /**
     * The first registered AddVINManualEntryVM becomes the layout's viewModel variable. If none is
     * registered, first throws NoSuchElementException.
     */
    override fun onBindingReady(dataBinding: ScreenAddVinManualEntryLayoutBinding) {
        (viewModels.first { it is AddVINManualEntryVM } as AddVINManualEntryVM)
            .also(dataBinding::setViewModel)
        observeViewModel()
    }

    /**
     * Reports this screen to analytics as the enter-VIN route of the add-vehicle flow.
     */
    override fun getCurrentScreen() = AnalyticsScreenData(
        analyticsScreen =
        AnalyticsScreen.AddVehicleScreen(AddVehicleAnalyticsFlow.AddVehicleRoute.EnterVinRoute)
    )

    companion object
}
