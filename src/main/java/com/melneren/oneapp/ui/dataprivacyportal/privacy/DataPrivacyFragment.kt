/*
 * Shows the data privacy portal for one vehicle and opens the consents activity when its view
 * model asks. onBindingReady gives the view model the chosen vehicle and a new DataPrivacyAdapter,
 * then hands it to the layout. onViewCreated subscribes to openConsentsEvent. The vehicle comes
 * from the VEHICLE_INFO navigation argument when present, and otherwise from the first entry of a
 * JSON vehicle list. The same lookup also feeds the analytics screen data.
 */
package com.melneren.oneapp.ui.dataprivacyportal.privacy

import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.google.gson.reflect.TypeToken
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentDataPrivacyBinding
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.ui.consents.ConsentsActivity
import com.melneren.oneapp.ui.dataprivacyportal.privacy.adapter.DataPrivacyAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.DataPrivacyPortalFlow
import oneapp.utils.extensions.getFragmentArguments

class DataPrivacyFragment : UIDataBindingFragment<FragmentDataPrivacyBinding>(
    ViewModelConfig(viewModelClass = DataPrivacyViewModel::class)
) {

    override fun getLayoutResId() = LayoutIds.fragment_data_privacy

    override fun onBindingReady(dataBinding: FragmentDataPrivacyBinding) {
        // validVehicleInfo can be null here when neither argument source yields a vehicle.
        viewModel.bind(
            validVehicleInfo,
            DataPrivacyAdapter()
        )
        dataBinding.setViewModel(viewModel)
    }

    override fun getMessageResId(): Int = StringResourceIds.account_vehicle_consent_option


    /**
     * This is null when getFragmentArguments gives no bundle for the VEHICLE_INFO key.
     */
    private val vehicleInfoArgs: DataPrivacyFragmentArgs? get() =
        getFragmentArguments(arrayOf("VEHICLE_INFO"))?.let { DataPrivacyFragmentArgs.fromBundle(it) }

    // Falls back to the first vehicle of the JSON list passed under "VEHICLE_LIST"
    private val validVehicleInfo: VehicleInfo? get() =
        vehicleInfoArgs?.vehicleInfo ?:
        gsonDomain.gson.fromJson<List<VehicleInfo>>(
            arguments?.getString("VEHICLE_LIST", "") ?: "",
            object : TypeToken<List<VehicleInfo>>() {}.type
        )?.firstOrNull()

    /**
     * Being lazy, the lookup runs on first use. first throws if no DataPrivacyViewModel is among
     * viewModels.
     */
    private val viewModel: DataPrivacyContract by lazy {
        viewModels.first { it is DataPrivacyViewModel } as DataPrivacyViewModel
    }

    /**
     * Does nothing when the fragment has no context. A missing vehicle or vin becomes an empty
     * vin, and the activity is always opened with initFromSubscriptions and isDeepLink set to
     * false.
     */
    private fun openConsents(event: DataPrivacyViewModel.ConsentState.OpenConsents) {
        context?.let {
            startActivity(
                navigator.showConsents(
                    it, ConsentsActivity.Args(
                        consentDomain = event.consentDomain,
                        consentDataSubject = event.existingConsent,
                        initFromSubscriptions = false,
                        vin = event.vehicleInfo?.vin.orEmpty(),
                        isDeepLink = false
                    )
                )
            )
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
     * the fragment's. Only OpenConsents events lead to navigation.
     */
    private fun registerObservers() {
        viewModel.openConsentsEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DataPrivacyViewModel.ConsentState.OpenConsents -> openConsents(event)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()
    }

    companion object {}

    /**
     * Each call recomputes validVehicleInfo, so when there is no VEHICLE_INFO argument the JSON
     * list is parsed again.
     */
    override fun getCurrentScreen(): AnalyticsScreenData? {
        // Returns null when no vehicle info is available. The model code goes in tmeModelId and
        // the model description in modelName.
        return validVehicleInfo?.let { vehicleInfo ->
            val flow = DataPrivacyPortalFlow.DataPrivacyRoute.VehicleHomeRoute
            val screen = AnalyticsScreen.DataPrivacyPortalScreen(flow)
            val title = vehicleInfo.modelDescription.orEmpty()
            // A missing model code or description becomes an empty string instead of null.
            val code = vehicleInfo.modelCode.orEmpty()
            AnalyticsScreenData(analyticsScreen = screen, tmeModelId = code, modelName = title)
        }
    }
}
