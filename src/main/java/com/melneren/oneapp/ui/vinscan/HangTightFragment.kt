/*
 * Screen that starts HangTightVM with the multimedia-login flag from the intent extras, binds the
 * view model to the layout, and reacts to its events and to confirmation dialog clicks. A
 * SetOldVehicleDetails event stores a vehicle, which a later dialog click opens in the vehicle
 * detail screen. A Reset event shows the download dialog instead. Each handled dialog click ends
 * by finishing the host activity, and the add-vehicle failure click opens the garage first.
 */
package com.melneren.oneapp.ui.vinscan

import android.content.Context
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenHangTightBinding
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.ui.addvehicle.DownloadMyTDialogDelegate
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import app.intents.IntentLauncher
import oneapp.utils.extensions.getIntentExtras
import oneapp.utilsnative.extensions.letBoth
import org.koin.android.ext.android.inject
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.viewmodel2.ViewModelConfig

class HangTightFragment : UIDataBindingFragment<ScreenHangTightBinding>(ViewModelConfig(HangTightVM::class)),
        DownloadMyTDialogDelegate {

    /**
     * Read from the arguments in onBindingReady; false when the intent carries no extras.
     */
    private var multimediaLogin: Boolean = false

    /** Vehicle received from the view model **/
    private var vehicleDetail: VehicleDetail? = null

    /** I18n **/
    override val stringProvider: StringResolver by inject()

    /** Navigation arguments **/
    private val args: HangTightFragmentArgs? by lazy {
        // Null when there are no intent extras; fromBundle throws if extras exist but lack the
        // multimedia_login key.
        getIntentExtras()?.let { HangTightFragmentArgs.fromBundle(it) }
    }

    override fun getLayoutResId(): Int = LayoutIds.screen_hang_tight

    private fun handleViewEvent(event: OldVehicleEvents.Event2) {
        when (event) {
            is OldVehicleEvents.Event2.SetOldVehicleDetails -> {
                vehicleDetail = event.oldVehicle
            }
            OldVehicleEvents.Event2.Reset -> {
                // Shown only while the fragment is attached to a context; the click opens the
                // store, and dismissing finishes the activity.
                context?.let { ctx ->
                    displayDownloadMyTDialog(
                        clickAction = { openPlayStore(ctx)},
                        dismissAction = { closeHost() }
                    )
                }
            }
        }

    }

    private fun openPlayStore(context: Context) {
        // The resolved string label is passed as the package name to open.
        IntentLauncher.openUri(
            context = context,
            packageName = stringProvider.getLabel(
                StringResourceIds.googlePlay_oldMyT_link
            )
        )
    }

    private fun closeHost() {
        activity?.finish()
    }

    private fun handleDialogAction(action: ConfirmationDialogVM.ConfirmationEvent) {
        when (action) {
            is ConfirmationDialogVM.ConfirmationEvent.StartButtonClicked -> {
                when (action.dialogId) {
                    "MM_LOGIN_FAILURE_DIALOG",
                    "MM_LOGIN_SUCCESS_DIALOG" -> {}
                    // open the garage and close this screen
                    "ADD_VEHICLE_FAILURE_DIALOG" ->  {
                        context?.let {
                            activity?.apply {
                                // Opens the garage, then finishes; the return skips the second
                                // finish call below.
                                startActivity(navigator.showMyGarage(it))
                                finish()
                            }
                        }
                        return
                    }
                    else -> {
                        // open the details of the remembered vehicle
                        letBoth(context, vehicleDetail) { ctx, vehicleDetail ->
                            openVehicleDetail(ctx, vehicleDetail)
                        }
                    }
                }
                // Reached for the multimedia login dialogs and for every other dialog id, so those
                // clicks also close the host activity.
                activity?.finish()
            }
            // on back press, dismiss and exit activity
            is ConfirmationDialogVM.ConfirmationEvent.OnBackPressed -> {
                dismissConfirmationDialog()
                activity?.finish()
            }
            else -> Unit
        }
    }

    private fun openVehicleDetail(context: Context, vehicleDetail: VehicleDetail) {
        this@HangTightFragment.startActivity(
            navigator.showVehicleDetail(
            context = context,
            vehicleDetail = vehicleDetail,
        )
        )
    }

    /**
     * Uses first, which throws if no HangTightVM is in viewModels; both observers are tied to the
     * view lifecycle.
     */
    private fun viewModelObservers() {
        (viewModels.first { it is HangTightVM } as HangTightVM).let {
            it.stateEvent.observe(viewLifecycleOwner) { event -> handleViewEvent(event) }
            confirmationViewModel.events.observe(viewLifecycleOwner) { action ->
                handleDialogAction(action)
            }
        }
    }

    override fun onBindingReady(dataBinding: ScreenHangTightBinding) {
        multimediaLogin = args?.multimediaLogin ?: false
        (viewModels.first { it is HangTightVM } as HangTightVM).let {
            // The view model is started before it is bound and before its events are observed.
            it.start(
                isMultiMediaLogin = multimediaLogin,
            )
            dataBinding.setViewModel(it)
            viewModelObservers()
        }
    }
}
