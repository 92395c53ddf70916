/*
 * Shows the screen for adding a vehicle by registration plate and turns its view model events into
 * navigation. Once binding is ready, the layout gets a view model and the fragment subscribes, for
 * the view's lifetime, to confirmation dialog events and to AddVehicleRegistrationPlateVM result
 * events. A ShowOldVehicleDetails result is kept in vehicleDetail so that a later confirmation
 * click can open that vehicle's detail screen. A DismissAction result replaces any open QR scan
 * help sheet with a new one. Confirmation button clicks are matched by dialog id to open a store
 * link, start another screen, or finish the activity.
 */
package com.melneren.oneapp.ui.addvehicle

import androidx.fragment.app.FragmentActivity
import app.intents.IntentLauncher
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenAddVehicleRegistrationPlateLayoutBinding
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.ui.addvehicle.AddVehicleContract.AddVehicleAction
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM.ConfirmationEvent
import com.melneren.oneapp.ui.vinscan.ShowQrScanHelpBottomSheet
import oneapp.utils.extensions.getFragmentString

/**
 * Fragment for adding a vehicle by its registration plate.
 */
class AddVehicleRegistrationPlateFragment :
    UIDataBindingFragment<ScreenAddVehicleRegistrationPlateLayoutBinding>(
        ViewModelConfig(AddVehicleRegistrationPlateVM::class)
    ) {
    override fun getLayoutResId(): Int = LayoutIds.screen_add_vehicle_registration_plate_layout
    /** @property vehicleDetail old vehicle received from the view model, opened from the confirmation dialog. */
    private var vehicleDetail: VehicleDetail? = null

    /**
     * Binds the first view model to the layout and starts observing.
     */
    override fun onBindingReady(dataBinding: ScreenAddVehicleRegistrationPlateLayoutBinding) {
        // Takes whichever view model comes first in the list, whatever its type; the cast throws
        // if that one is not an AddVehicleContract.
        dataBinding.setViewModel(viewModels.first { it is Any } as AddVehicleContract)
        observeViewModels()
    }

    /**
     * Observes events from the fragment ViewModel.
     */
    private fun observeViewModels() {
        // ConfirmationDialog events
        confirmationViewModel.events.observe(
            viewLifecycleOwner,
            ::handleConfirmationAction
        )

        // Registration plate events
        viewModels
            .first { it is AddVehicleRegistrationPlateVM }
            .also {
                // The cast cannot fail because first only returns an element that passed the is
                // check, but first throws NoSuchElementException if the list holds no such view
                // model.
                val profileVM = it as AddVehicleRegistrationPlateVM
                // Tying the observer to viewLifecycleOwner ends the subscription when the view is
                // destroyed, so a recreated view does not add a second handler.
                profileVM.resultEvent.observe(viewLifecycleOwner, ::handleRegistrationEvent)
            }
    }

    /**
     * Handles [AddVehicleAction]: stores the old vehicle, or shows the QR scan help bottom sheet
     * after dismissing one already shown.
     * @param event received from [AddVehicleAction].
     */
    private fun handleRegistrationEvent(event: AddVehicleAction) {
        when (event) {
            is AddVehicleAction.ShowOldVehicleDetails -> {
                // Only stored here. It is read when a CONGRATULATIONS_DIALOG or ORCH-6017 start
                // button is clicked, and it stays null until this event arrives.
                vehicleDetail = event.oldVehicle
            }

            is AddVehicleAction.DismissAction -> {
                // Leaves the handler without showing anything when the fragment is detached or its
                // activity is not a FragmentActivity.
                with(activity as? FragmentActivity ?: return) {
                    (
                        supportFragmentManager.findFragmentByTag(
                            "SHOW_QRSCAN_BOTTOMSHEET"
                        ) as? ShowQrScanHelpBottomSheet
                    )?.dismiss()
                    // Lookup and show use the same tag, so a sheet shown earlier by this path is
                    // found and dismissed before the new one appears.
                    ShowQrScanHelpBottomSheet.newInstance()
                        .show(supportFragmentManager, "SHOW_QRSCAN_BOTTOMSHEET")
                }
            }
        }
    }

    /**
     * Handles ConfirmationDialog actions.
     */
    private fun handleConfirmationAction(action: ConfirmationEvent) {
        // Event types and dialog ids not listed here fall through and do nothing.
        when (action) {
            // Take action when the start button is clicked
            is ConfirmationEvent.StartButtonClicked ->
                when (action.dialogId) {
                    "VAS-0010", "GENERIC_ERROR", "ORCH-6024" -> activity?.finish()
                    "ORCH-6025", "ORCH-6027" -> {
                        context?.let {
                            // The link read from string resources is passed as packageName. The
                            // activity finishes afterwards even when context is null and no link
                            // opens.
                            IntentLauncher.openUri(
                                context = it,
                                packageName = getFragmentString(StringResourceIds.googlePlay_oldMyT_link)
                            )
                        }
                        activity?.finish()
                    }
                    "ORCH-6026" -> {
                        context?.let {
                            IntentLauncher.openUri(
                                context = it,
                                packageName = getFragmentString(StringResourceIds.googlePlay_download_other_brand_link)
                            )
                        }

                        activity?.finish()
                    }
                    "ORCH-6028" -> {
                        context?.let {
                            // The navigator builds the intent, and finishing the current activity
                            // afterwards leaves the new screen in its place.
                            startActivity(
                                navigator.showAddVehicleIntent(
                                    it
                                )
                            )
                        }
                        activity?.finish()
                    }

                    "CONGRATULATIONS_DIALOG", "ORCH-6017" -> {
                        // Without a stored vehicle no detail screen opens, but the activity still
                        // finishes. requireContext cannot throw here because context was just
                        // checked to be non-null.
                        if (context != null && vehicleDetail != null)
                            startActivity(
                                navigator.showVehicleDetail(
                                    requireContext(),
                                    vehicleDetail!!
                                )
                            )
                        activity?.finish()
                    }
                }
            is ConfirmationEvent.EndButtonClicked ->
                when (action.dialogId) {
                    "ORCH-6025", "ORCH-6026", "ORCH-6028" -> {
                        // For these ids the end button only closes the screen. End clicks from
                        // other dialogs are ignored.
                        activity?.finish()
                    }
                }
            is ConfirmationEvent.OnBackPressed ->
                dismissConfirmationDialog()
            else -> Unit
        }
    }
}
