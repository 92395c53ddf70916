/*
 * Shows a bottom sheet that asks the user to accept or decline a received share invitation, and
 * that the user cannot cancel. newInstance puts the arguments in the bundle. When the view is
 * created, the fragment passes them to its dialog view model and binds that view model to the
 * layout. Button presses come back as one-shot events. The fragment handles each one by dismissing
 * itself and forwarding the task id, plus the vin for an accept, to an activity-scoped invites
 * view model.
 */
package com.melneren.oneapp.evreza.ui.receivedshare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.screen.FlowRoute
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentEvreZaReceivedShareDialogBinding
import com.melneren.oneapp.ui.olddashboard.evreza.DashboardEvreZaGuestInvitesVM
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.bases.ToolbarController
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@StabilityInferred(parameters = 0)
class EvreZaReceivedShareDialogFragment :
    UIBottomSheetDialogFragment<FragmentEvreZaReceivedShareDialogBinding>(
            ViewModelConfig(
                EvreZaReceivedShareDialogVM::class,
            ),
    ) {
    /**
     * This view model is scoped to the activity, not to this fragment, so the accept or decline
     * call reaches a view model that still exists after the dialog is dismissed.
     */
    private val sharedViewModel by activityViewModel<DashboardEvreZaGuestInvitesVM>()

    /**
     * Reads the bundle again on every call. Returns null when there are no arguments or nothing is
     * stored under the key that newInstance uses.
     */
    private fun readArguments(): EvreZaReceivedShareDialogFragmentArguments? {
        return arguments?.let { BundleCompat.getParcelable(it, "KEY_ARGS", EvreZaReceivedShareDialogFragmentArguments::class.java) }
    }

    private val guestInvitesViewModel get() = sharedViewModel

    /**
     * first throws if the base class list holds no dialog view model. Observation is tied to the
     * view lifecycle, so this must run after the view exists.
     */
    private fun observeEvents() {
        (getViewModelList().first { it is EvreZaReceivedShareDialogVM } as EvreZaReceivedShareDialogVM).events.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: EvreZaReceivedShareDialogVM.Event) {
        // Both branches dismiss the dialog before forwarding the result. Only accept passes the
        // vin, which is null if the arguments cannot be read.
        when (event) {
            is EvreZaReceivedShareDialogVM.Event.Accept -> {
                dismiss()
                guestInvitesViewModel.onInviteAccepted(event.taskId, readArguments()?.vin)
            }
            is EvreZaReceivedShareDialogVM.Event.Decline -> {
                dismiss()
                guestInvitesViewModel.onInviteDeclined(event.taskId)
            }
        }
    }

    override fun getLayoutRes(): Int = LayoutIds.fragment_raltato_received_share_dialog

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig =
        ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.evreza_invite_title, showNavigationIcon = false)

    /**
     * If the arguments are missing, the model id and name are reported as empty. The model year is
     * always empty.
     */
    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen =
                AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.ShareRoute.InviteReceived),
                ),
            tmeModelId = readArguments()?.modelCode.orEmpty(),
            modelName = readArguments()?.modelDescription.orEmpty(),
            modelYear = String.empty,
        )
    }

    fun bindViewModel(dataBinding: FragmentEvreZaReceivedShareDialogBinding) {
        // Arguments are bound before the view model is set on the binding, so the first values
        // shown already come from them. Without arguments the fields stay empty.
        val vm =
            (getViewModelList().first { it is EvreZaReceivedShareDialogVM } as EvreZaReceivedShareDialogVM).apply {
                readArguments()?.let { bindArguments(it) }
            }
        dataBinding.setViewModel(vm)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // Without a lifecycle owner, the layout cannot observe LiveData.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        bindViewModel(dataBinding)
        return dataBinding.root
    }

    override fun onResume() {
        analyticsTracker.setFlag(true)
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
        observeEvents()
        // The back button and touches outside the sheet no longer cancel the dialog, so accept or
        // decline is the only way to close it.
        isCancelable = false
        setSheetState(3)
    }

    companion object {
        fun newInstance(args: EvreZaReceivedShareDialogFragmentArguments): EvreZaReceivedShareDialogFragment {
            // Uses the same key that readArguments looks up.
            val bundle = Bundle().apply { putParcelable("KEY_ARGS", args) }
            return EvreZaReceivedShareDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
