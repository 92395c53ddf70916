package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import com.melneren.oneapp.ui.olddashboard.evreza.DashboardEvreZaGuestInvitesVM
import com.melneren.oneapp.ui.olddashboard.evreza.DashboardEvreZaVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteWrapperVM
import com.melneren.oneapp.ui.olddashboard.telemetry.DashboardTelemetryVM
import com.melneren.oneapp.ui.olddashboard.vehiclestatus.DashboardVehicleStatusVM
import oneapp.domain.internal.toasts.OAToast
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseDashboardOldFragment : Fragment() {

    // All view models are shared with the hosting activity.
    private val evreZaGuestInvitesVM: DashboardEvreZaGuestInvitesVM by activityViewModel()
    private val remoteWrapperVM: DashboardRemoteWrapperVM by activityViewModel()
    private val dashboardVM: DashboardVM by activityViewModel()
    private val homeEvVM: HomeEvChargingVM by activityViewModel()
    private val evreZaVM: DashboardEvreZaVM by activityViewModel()
    private val vehicleStatusVM: DashboardVehicleStatusVM by activityViewModel()
    private val telemetryVM: DashboardTelemetryVM by activityViewModel()
    private val cardsVM: DashboardCardsVM by activityViewModel()

    /**
     * Callback for events of the PrivorioInvitationBottomSheet.
     */
    private val dashboardCallbacks = object : PrivorioInvitationBottomSheet.Callback {
        // View models resolve lazily on first access, so these callbacks need the fragment
        // attached to its activity.
        override fun onConfirmed() {
            // Because dashboardVM is activity-scoped, confirming re-runs initialization on the
            // instance every fragment of this activity shares, not a fragment-local copy.
            dashboardVM.initFromFragment()
        }

        override fun onDismissed(toast: OAToast) {
            // The dismissal toast goes to the EV charging view model, so this fragment never shows
            // it itself.
            homeEvVM.handleDismissedToast(toast)
        }
    }
}
