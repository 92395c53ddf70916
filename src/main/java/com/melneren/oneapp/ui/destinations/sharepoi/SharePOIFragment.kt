/*
 * Shows one saved location on a map and lets the user edit, remove or leave it, sending the
 * updated locations back to the calling activity. Arguments come from the intent extras: an
 * optional JSON-encoded LocationDetails and a context type. They initialise SharePOIViewModel and
 * are pushed to the map view model, and the fragment then reacts to the view model's events: map
 * updates, a removal confirmation, closing with a JSON result, and a limit-reached dialog.
 * Location permission is requested when the view is created. A Hidden car-info state requests
 * permission again and then starts a location request. Both view models are found by type in
 * `viewModels` with `first()`, which throws if none matches.
 */
package com.melneren.oneapp.ui.destinations.sharepoi

import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import app.destinations.DestinationsResult
import app.location.LocationAvailability2
import app.location.LocationServiceProvider
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.databinding.ScreenSharePoiBinding
import com.melneren.oneapp.extensions.bindMapView
import com.melneren.oneapp.ui.destinations.DestinationsActivity
import locations.LocationDetails
import locations.Locations
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AlbeLioAnalyticsScreenType
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.getIntentExtras

/**
 * UI host for the SharePOI (My Destinations) screen.
 * Orchestrates the map integration and the interaction flow for saving/editing a destination.
 */
class SharePOIFragment : UIDataBindingFragment<ScreenSharePoiBinding>(
    ViewModelConfig(SharePOIMapVM::class),
    ViewModelConfig(SharePOIViewModel::class),
) {

    // Lazily resolved map view model.
    private val poiViewModel: SharePOIMapActions by lazy { viewModels.filterIsInstance<SharePOIMapVM>().first() }

    /**
     * The arguments are rebuilt from the intent extras on every access and are null when there are
     * no extras. Each reader therefore sees the extras as they are now.
     */
    private val args: SharePOIFragmentArgs?
        get() = getIntentExtras()?.let { SharePOIFragmentArgs.fromBundle(it) }

    override fun getLayoutResId(): Int = LayoutIds.screen_share_poi

    /**
     * Intercepts back-navigation and closes through the view model; the event is always consumed.
     */
    override fun navigateUp(): Boolean {
        // `first()` throws NoSuchElementException when no SharePOIViewModel is present in
        // `viewModels`.
        with(viewModels.filterIsInstance<SharePOIViewModel>().first()) {
            close()
        }
        return true
    }

    override fun onBindingReady(dataBinding: ScreenSharePoiBinding) {
        // When there is no JSON, locationDetails is null and everything downstream receives null.
        // Malformed JSON makes Gson throw instead.
        val locationDetails = args?.locationDetailsJson?.let {
            gsonDomain.gson.fromJson(it, LocationDetails::class.java)
        }
        // Falls back to GENERAL when there are no arguments or no type. The title lookup below
        // applies the same fallback.
        val contextType = args?.locationType ?: AlbeLioType.GENERAL

        viewModels.filterIsInstance<SharePOIViewModel>().first().run {
            initialize(locationDetails, contextType)

            // The title comes from the arguments first, then from the details. For example, WORK
            // in the arguments gives albelio_work whatever the details say. GENERAL with HOME
            // details gives albelio_home.
            applyToolbarConfig(ToolbarController.ToolbarConfig(
                resIdTitle = resolveTitleRes(args?.locationType ?: AlbeLioType.GENERAL, locationDetails?.locationType)
            ))

            dataBinding.setSharePoiViewModel(this)
            
            // The map gets the initial details straight away. Later UpdateMap events replace them.
            poiViewModel.showLocationDetails(locationDetails, contextType)
            
            dataBinding.setMapViewModel(poiViewModel)
            // The map view is bound to the view lifecycle, not the fragment lifecycle, so the
            // binding ends when the view is destroyed.
            dataBinding.mapLayout.mapView.bindMapView(viewLifecycleOwner, poiViewModel)

            // The event observer is attached only after initialize has run and both view models
            // are set on the binding.
            observeEvents()
        }
    }

    /**
     * Created at construction from the fragment lifecycle and shared by the onViewCreated request
     * and the Hidden-state request.
     */
    private val lifecycleHelper: LocationAvailability2 = LocationServiceProvider(lifecycle)

    /**
     * Registering in a property initializer satisfies the AndroidX rule that result launchers are
     * registered before the fragment is started. Results are sent to onDestinationResult.
     */
    private val destinationsLauncher = registerForActivityResult(DestinationsActivity.Contract()) {
        onDestinationResult(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onScreenReady runs only on grant. If permission is refused, fetchLocationIfMissing is
        // not called from here.
        lifecycleHelper.permissionRequest
            .onGranted { onScreenReady() }
            .dispatch()
    }

    override fun getCurrentScreen(): AnalyticsScreenData {
            // HOME or WORK in the arguments wins. Any other argument type maps to null and falls
            // through to the current details. For example, GENERAL arguments with FAVORITE details
            // give FAVOURITE. With no details, the route is DESTINATION.
            val route = args?.locationType?.let {
                when (it) {
                    AlbeLioType.HOME -> AlbeLioAnalyticsScreenType.HOME
                    AlbeLioType.WORK -> AlbeLioAnalyticsScreenType.WORK
                    else -> null
                }
            } ?: viewModels.filterIsInstance<SharePOIViewModel>().first().getCurrentDetails()?.locationType?.let { type ->
                when (type) {
                    AlbeLioType.HOME -> AlbeLioAnalyticsScreenType.HOME
                    AlbeLioType.WORK -> AlbeLioAnalyticsScreenType.WORK
                    AlbeLioType.FAVORITE -> AlbeLioAnalyticsScreenType.FAVOURITE
                    else -> AlbeLioAnalyticsScreenType.DESTINATION
                }
            } ?: AlbeLioAnalyticsScreenType.DESTINATION

            return AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.AlbeLio(route)
                )
            )
        }

    /**
     * Unlike the analytics route, FAVORITE is not special here and gets the destination title.
     */
    private fun resolveTitleRes(contextType: AlbeLioType, locationDetailsType: AlbeLioType?): Int = when (contextType) {
        AlbeLioType.HOME -> StringResourceIds.albelio_home
        AlbeLioType.WORK -> StringResourceIds.albelio_work
        else -> {
            when (locationDetailsType) {
                AlbeLioType.HOME -> StringResourceIds.albelio_home
                AlbeLioType.WORK -> StringResourceIds.albelio_work
                else -> StringResourceIds.albelio_destination_title
            }
        }
    }

    private fun observeEvents() {
        viewModels.filterIsInstance<SharePOIViewModel>().first().getEventLiveData().observe(viewLifecycleOwner) { event ->
            when (event) {
                is SharePOIBindings.SharePOIEvent.UpdateMap -> {
                    poiViewModel.showLocationDetails(event.details, event.contextType)
                }
                is SharePOIBindings.SharePOIEvent.RemoveConfirmation -> {
                    // Every context other than HOME, GENERAL included, uses the work wording for
                    // both the title and the message.
                    val titleRes = when (event.contextType) {
                        AlbeLioType.HOME -> StringResourceIds.albelio_remove_home
                        else -> StringResourceIds.albelio_remove_work
                    }
                    val msgRes = when (event.contextType) {
                        AlbeLioType.HOME -> StringResourceIds.albelio_confirm_home
                        else -> StringResourceIds.albelio_confirm_work
                    }
                    // Only the positive button has a callback. Cancel just dismisses the dialog.
                    customDialogWrapper(
                        title = DialogTextModel(titleRes),
                        message = DialogTextModel(msgRes),
                        positiveLabel = DialogTextModel(StringResourceIds.albelio_remove),
                        positiveButtonClickCallback = { onRemoveConfirmed() },
                        negativeLabel = DialogTextModel(StringResourceIds.general_cancel)
                    )
                }
                is SharePOIBindings.SharePOIEvent.Close -> {
                    // If the fragment has no activity, the event is dropped and no result is set.
                    activity?.let { act ->
                        val resultIntent = Intent().apply {
                            val locationsData = event.locationsData
                            // Serialised with the runtime class of the data and stored under
                            // "locationsObjectJson" for the caller to decode.
                            val json = gsonDomain.gson.toJson(locationsData, locationsData.javaClass)
                            putExtra("locationsObjectJson", json)
                        }
                        act.setResult(android.app.Activity.RESULT_OK, resultIntent)
                        act.finish()
                    }
                }
                is SharePOIBindings.SharePOIEvent.DismissEvent -> {
                    showLimitReachedDialog()
                }
            }
        }

        // Only the Hidden state triggers anything. Every other CarInfoState is ignored.
        collectFlow(this, poiViewModel.observeLatestLocation()) {
            when (it) {
                MapViewModelContract.CarInfoState.Hidden -> {
                    // Request the location permission, forcing the dialog, and dispatch the request once granted.
                    lifecycleHelper.permissionRequest
                        .forceAllowDialog(true)
                        .onGranted {
                            // The location request is dispatched only after this second permission
                            // grant.
                            lifecycleHelper.getRequest().dispatch()
                        }.dispatch()
                }
            }
        }
    }

    private fun onRemoveConfirmed() {
        viewModels.filterIsInstance<SharePOIViewModel>().first().run {
            // Confirming the removal leads to navigateToRoute on the view model.
            navigateToRoute()
        }
    }

    private fun onScreenReady() {
        // Runs once the permission request has been granted.
        viewModels.filterIsInstance<SharePOIViewModel>().first().run {
            fetchLocationIfMissing()
        }
    }

    private fun onDestinationResult(result: DestinationsResult?) {
        // The destinations screen hands back its locations as JSON; without any, the current ones stay.
        viewModels.filterIsInstance<SharePOIViewModel>().first().run {
            // A null result or missing JSON leaves the current locations unchanged. Invalid JSON
            // makes Gson throw.
            result?.locationsJson?.let { setLocations(gsonDomain.gson.fromJson(it, Locations::class.java)) }
        }
    }

    private fun showLimitReachedDialog() {
        val viewModel = viewModels.filterIsInstance<SharePOIViewModel>().first()
        // The limit-reached event is logged before the dialog manager is looked up, so it is
        // logged even when no dialog appears.
        viewModel.logFavouriteLimitReachedEvent()
        // A null dialog manager means no dialog is shown. The START button launches the intent
        // built by navigator.showTutorial through destinationsLauncher, and its result comes back
        // through onDestinationResult. The END button has no callback.
        getDialogManager(getDialogId())?.handle(
            DefaultDialogConfig(
                dialogId = getDialogId(), information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = StringResourceIds.albelio_limit_reached,
                    title = null,
                    messageResId = StringResourceIds.albelio_limit_text,
                    message = null,
                    cancelable = true,
                    messageWithHtml = false
                ), buttons = mutableListOf(
                    // Go to My Destinations Button
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.START,
                        labelResId = StringResourceIds.albelio_go_to,
                        label = null,
                        callback = { _, _ ->
                            activity?.let { destinationsLauncher.launch(navigator.showTutorial(it)) }
                        }
                    ),
                    // Cancel Button
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.END,
                        labelResId = StringResourceIds.general_cancel,
                        label = null,
                        callback = null
                    )
                )
            )
        )
    }
}
