/*
 * Shows one dealer that arrives as JSON and reacts to the view model's events. onBindingReady
 * parses the dealerJson extra into a Dealer, gives it to SelriVexDetailsVM and sets that view
 * model as the layout's presenter. The map view is bound only once the closed stub inflates.
 * onViewCreated starts observing: Call, OpenWebsite and Dismiss events become dialer, website and
 * dashboard launches, and a Hidden location state starts a permission request.
 */
package oneapp.app.ui.selrivex.details

import analytics.AnalyticsScreenData
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.extensions.bindMapView
import app.intents.IntentLauncher
import app.location.LocationAvailability2
import app.location.LocationServiceProvider
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemSelriVexDetailsOpenedBinding
import oneapp.app.databinding.ScreenSelriVexDetailsBinding
import oneapp.app.ui.selrivex.details.DealerDetailsView.DealerDetailsAction
import oneapp.domain.dto.dealer.Dealer
import oneapp.utils.extensions.collectIn
import oneapp.utils.extensions.getIntentExtras
import app.viewmodel2.ViewModelConfig

/**
 * Shows the preferred dealer's details and its location on a map.
 */
class SelriVexDetailsFragment :
    UIDataBindingFragment<ScreenSelriVexDetailsBinding>(
        ViewModelConfig(SelriVexDetailsVM::class)
    ) {

    /**
     * Built when the fragment is constructed, from the fragment's lifecycle; observeViewModel uses
     * it for the permission request and the location request that follows.
     */
    private val lifecycleOwnerDelegate: LocationAvailability2 = LocationServiceProvider(lifecycle)
    /**
     * Resolved lazily from the configured view models. first throws NoSuchElementException if no
     * SelriVexDetailsVM is present.
     */
    private val viewModel: SelriVexDetailsVM by lazy {
        viewModels.first { it is SelriVexDetailsVM } as SelriVexDetailsVM
    }
    /**
     * Read again from the intent extras on every access. It is null when there are no extras, and
     * fromBundle throws IllegalArgumentException when dealerJson is absent or null.
     */
    private val args: SelriVexDetailsFragmentArgs? get() = getIntentExtras()?.let { SelriVexDetailsFragmentArgs.fromBundle(it) }

    override fun getLayoutResId(): Int =
        LayoutIds.screen_preferred_dealer_details

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.SelriVexDetailsRoute)
        )

    override fun onBindingReady(dataBinding: ScreenSelriVexDetailsBinding) {
        val selriVex = viewModel.apply {
            // A null args ends in KotlinNullPointerException. apply returns the view model itself,
            // so selriVex and viewModel are the same instance.
            bindDealer(args?.dealerJson?.let {
                gsonDomain.gson.fromJson(it, Dealer::class.java)
            } ?: throw KotlinNullPointerException("missing data"))
        }
        dataBinding.setPresenter(selriVex)
        // The opened layout is bound only when the stub inflates, and only then is its map view
        // tied to this fragment and the view model.
        dataBinding.closedStub.setOnInflateListener { _, view ->
            DataBindingUtil.bind<ItemSelriVexDetailsOpenedBinding>(view)?.mapView?.mapView?.bindMapView(this, viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun launchMainAndFinish() {
        context?.let {
            val intent = navigator.showDashboard(it)
            // FLAG_ACTIVITY_FORWARD_RESULT passes any result expected from this activity on to the
            // dashboard.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
        }
        // Runs even when context is null, so the activity closes without opening a dashboard.
        activity?.finish()
    }

    private fun observeViewModel() {
        (viewModels.first { it is SelriVexDetailsVM } as SelriVexDetailsVM).let { vm ->
            vm.viewEvents.observe(viewLifecycleOwner) { viewActions ->
                when (viewActions) {
                    is DealerDetailsAction.Call -> context?.let { IntentLauncher.dialPhone(it, viewActions.phone) }
                    is DealerDetailsAction.OpenWebsite -> context?.let { IntentLauncher.openSecureWebsite(it, viewActions.website) }
                    is DealerDetailsAction.Dismiss -> launchMainAndFinish()
                }
            }
            collectIn(viewLifecycleOwner, vm.observeLatestLocation()) { state ->
                when (state) {
                    // Only the Hidden state is acted on, and other states fall through. When
                    // permission is granted, a location request from the same delegate is
                    // dispatched.
                    MapViewModelContract.CarInfoState.Hidden -> lifecycleOwnerDelegate.permissionRequest.forceAllowDialog(true).onGranted {
                        lifecycleOwnerDelegate.getRequest().dispatch()
                    }.dispatch()
                }
            }
        }
    }
}
