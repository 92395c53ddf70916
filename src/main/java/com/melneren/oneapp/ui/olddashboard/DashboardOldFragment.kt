/*
 * Builds the old dashboard screen. It inflates a data binding, attaches the base class's view
 * models, and reacts to loading, init-screen and banner events. Init-screen events start
 * subscription activation through a result launcher, and an OK result resets the vehicle pager.
 * Banner events open subscription services without awaiting a result.
 */
package com.melneren.oneapp.ui.olddashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.melneren.oneapp.databinding.ScreenDashboardOldBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import com.melneren.oneapp.ui.olddashboard.banner.NotificationBannerView
import com.melneren.oneapp.ui.olddashboard.initscreen.DashboardInitScreenVM
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.extensions.inflateBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardOldFragment : BaseDashboardOldFragment<ScreenDashboardOldBinding>() {

    private val initScreenVm: DashboardInitScreenVM by viewModel()
    /**
     * Registered as the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created; the callback receives a nullable result code.
     */
    private val subscriptionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(SubscriptionV2Activity.Contract()) {
        onSubscriptionResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        calmeLioVM.initFromFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle owner drops this observer when the view is destroyed, and it is added
        // again on the next view.
        initScreenVm.loadingScreenEvent.observe(viewLifecycleOwner) { onLoadingChanged(it) }

        getViewModel().setInitialScrollPosition(false)
        initScreenVm.initFromFragment()
    }

    /**
     * Asked by the activity on back. The dashboard has nothing of its own to close, so it returns
     * false and the activity moves the app behind the home screen.
     */
    fun handleBackPress(): Boolean = false

    override fun bindViewModel(viewModel: DashboardOldViewModel) {
        super.bindViewModel(viewModel)

        // These observers use the fragment as owner, so they keep delivering while the fragment
        // lives, even between views.
        initScreenVm.screenEvent.observe(this) { onInitScreenEvent(it) }
        notificationBannerVM.navigationEvents.observe(this) { onBannerEvent(it) }
    }

    /**
     * Inflates without attaching to the container, since the fragment framework adds the returned
     * root itself.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = requireContext().inflateBinding<ScreenDashboardOldBinding>(layoutId, inflater, container, false).apply {
        // resetStoredErrors() runs before binding, so every new view starts from a cleared remote state.
        setRemoteVehicleVm(remoteWrapperVM.apply { resetStoredErrors() })
        setRemoteControlVm(dkNoRemoteVM)
        setVehicleStatus(vehicleStatusVM)
        setTelemetryVm(telemetryVM)
        setVehicleSwitcher(votVehicleVM)
        setEmptyVm(dashboardEmptyVM)
        setBanner(notificationBannerVM)
        setPeriodicEvents(periodicEventsVM)

        // Stores the binding for the base class and ties it to the view lifecycle, so LiveData in
        // the layout stops updating when the view goes away.
        dataBinding = this
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
    }.root

    private fun onInitScreenEvent(event: DashboardInitScreenVM.InitScreenEvent) {
        // Both event kinds run the same activation flow and differ only in the activation type
        // sent with the VIN.
        when (event) {
            is DashboardInitScreenVM.InitScreenEvent.MigratedCustomer -> startSubscriptionActivation(event.vin, SubscriptionActivationType.MigratedCustomer)
            is DashboardInitScreenVM.InitScreenEvent.ActivationReminder -> startSubscriptionActivation(event.vin, SubscriptionActivationType.ActivationReminder)
        }
    }

    /**
     * When the fragment has no context, nothing opens and the call returns null.
     */
    private fun onBannerEvent(event: NotificationBannerView.BannerEvent) = context?.let {
        startActivity(
            navigator.subscriptionServicesIntent(it, event.vin, productCode = event.productCode)
        )
    }

    private fun onLoadingChanged(loading: Boolean) = updateScreenLoading(loading)

    /**
     * Only RESULT_OK rebuilds the vehicle pager; a cancelled or null result leaves the dashboard
     * unchanged.
     */
    private fun onSubscriptionResult(result: Int?) {
        if (result == Activity.RESULT_OK) resetVehiclePager()
    }

    /**
     * When the fragment is detached from its activity, nothing is launched.
     */
    private fun startSubscriptionActivation(vin: String, subscriptionActivationType: SubscriptionActivationType) =
        activity?.let {
            val intent = navigator.subscriptionServicesIntent(it, vin, subscriptionActivationType = subscriptionActivationType)
            subscriptionLauncher.launch(intent)
        }

}
