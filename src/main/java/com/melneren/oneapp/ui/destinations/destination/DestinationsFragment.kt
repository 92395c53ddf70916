/*
 * Runs the destinations screen. It reads the location type, entry point and location JSON from the
 * activity's intent extras, binds DestinationsViewModel and DestinationsSearchVM to the layout,
 * and reacts to their events. Navigation events launch other screens through one result launcher,
 * and every DestinationsResult returned comes back through handleDestinationsResult. Closing puts
 * the serialized Locations and a skipGA flag into the activity result. Overview analytics are
 * logged at once when the fragment is resumed, and otherwise are held until onResume.
 */
package com.melneren.oneapp.ui.destinations.destination

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import analytics.AnalyticsScreenData
import app.destinations.DestinationsResult
import app.location.LocationServiceProvider
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenAlbeLioBinding
import com.melneren.oneapp.ui.destinations.DestinationsActivity
import com.melneren.oneapp.ui.destinations.destination.adapter.AlbeLioItemAdapter
import com.melneren.oneapp.ui.destinations.utils.DestinationsEntryPoint
import locations.LocationDetails
import locations.Locations
import locations.isOfLocationType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AlbeLioAnalyticsScreenType
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getIntentExtras

@StabilityInferred(parameters = 0)
class DestinationsFragment : UIDataBindingFragment<ScreenAlbeLioBinding>(
    *arrayOf(
        ViewModelConfig(DestinationsViewModel::class)
    )
) {
    /**
     * The getter searches viewModels on every access, and first throws if no DestinationsViewModel
     * is present.
     */
    private val viewModel: DestinationsViewModel
        get() = viewModels.first { it is DestinationsViewModel } as DestinationsViewModel
    private val lifecycleHelper = LocationServiceProvider(lifecycle)
    /**
     * Holds at most one deferred screen log. A later deferral overwrites it, and onResume logs it
     * and then clears it.
     */
    private var pendingLogEvent: AnalyticsScreenData? = null

    override fun getLayoutResId(): Int = LayoutIds.screen_my_destinations

    /**
     * This is a property initializer, so registration happens during construction, before the
     * fragment is created, which registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        DestinationsActivity.Contract()
    ) { result -> handleDestinationsResult(result) }

    /**
     * For HOME or WORK, a returned JSON string that differs from the one this screen was opened
     * with is passed up and the activity finishes. For example, opened with "A" and returned "B"
     * finishes with "B". An equal string only relogs and reloads recents, and a null string does
     * nothing. Other types always refresh, and a null string calls updateLocations(null).
     */
    private fun handleDestinationsResult(result: DestinationsResult) = when (locationType) {
        AlbeLioType.HOME, AlbeLioType.WORK -> {
            result.locationsJson?.let {
                if (args?.locationsObjectJson != it) {
                    activity?.apply {
                        val intent = Intent()
                        intent.putExtra("locationsObjectJson", it)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    logOverviewScreen(false)
                    (viewModels.first { vm -> vm is DestinationsRecentsVM } as DestinationsRecentsVM)
                        .loadRecentDestinations()
                }
            }
        }
        else -> {
            // A child screen of type HOME or WORK closes with skipGA true, so no overview log is
            // made for that return.
            logOverviewScreen(result.skipGaTag)
            viewModel.updateLocations(result.locationsJson?.let {
                gsonDomain.gson.fromJson(
                    it, Locations::class.java
                )
            })
            (viewModels.first { it is DestinationsRecentsVM } as DestinationsRecentsVM)
                .loadRecentDestinations()
            (viewModels.first { it is DestinationsSearchVM } as DestinationsSearchVM).refreshAdapterLocations()
        }
    }

    /**
     * Stays GENERAL until onCreate reads the args.
     */
    private var locationType: AlbeLioType = AlbeLioType.GENERAL

    /**
     * Parsed again from the activity's intent extras on each access. It is null when there are no
     * extras.
     */
    private val args: DestinationsFragmentArgs?
        get() = getIntentExtras()?.let {
            DestinationsFragmentArgs.fromBundle(
                it
            )
        }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // A missing args bundle or missing type falls back to GENERAL.
        locationType = args?.locationType ?: AlbeLioType.GENERAL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyToolbarConfig(
            ToolbarController.ToolbarConfig(
                resIdTitle = getTitleRes(locationType)
            )
        )
        // The initial overview log is skipped when the screen was opened with the OVERVIEW entry
        // point.
        logOverviewScreen(args?.entryPoint == DestinationsEntryPoint.OVERVIEW)
    }

    private fun getTitleRes(type: AlbeLioType) = when (type) {
        AlbeLioType.HOME -> StringResourceIds.albelio_home
        AlbeLioType.WORK -> StringResourceIds.albelio_work
        else -> StringResourceIds.services_my_destinations
    }

    /**
     * Any location JSON in the args is parsed with Gson before the view models are set up. Events
     * are observed only after both view models are bound.
     */
    override fun onBindingReady(binding: ScreenAlbeLioBinding) {
        viewModel.setAlbeLio(
            args?.locationsObjectJson?.let {
                gsonDomain.gson.fromJson(it, Locations::class.java)
            }, locationType
        )
        binding.setDestinationState(viewModel)
        (viewModels.first { it is DestinationsSearchVM } as DestinationsSearchVM).also {
            it.setup(AlbeLioItemAdapter(), locationType)
            binding.setViewModel(it)
        }
        observeEvents()
    }

    override fun navigateUp(): Boolean {
        // onResume is called only for GENERAL with the search not focused. In any other case
        // takeIf yields null and close runs. Returning true always consumes the up action.
        viewModel.takeIf { vm -> !vm.searchFocused.get() && locationType == AlbeLioType.GENERAL }
            ?.onResume()
            ?: run { viewModel.close() }
        return true
    }

    private fun observeEvents() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, FunctionObserver(::handleNavigationEvent))
        viewModel.getNavigationEvent().observe(
            viewLifecycleOwner, FunctionObserver(::handleLocationEvent)
        )
    }

    /**
     * Every branch needs a context or activity. When the fragment is detached, nothing is launched
     * and no result is set.
     */
    private fun handleNavigationEvent(event: DestinationsNavigator.NavigationEvent) {
        when (event) {
            is DestinationsNavigator.NavigationEvent.GoToFavorites -> context?.let {
                val favoritesIntent = navigator.showTutorial(it)
                resultLauncher.launch(favoritesIntent)
            }
            is DestinationsNavigator.NavigationEvent.NoNavigation -> context?.let {
                val overviewIntent = navigator.showPrivorioList(it)
                resultLauncher.launch(overviewIntent)
            }
            is DestinationsNavigator.NavigationEvent.GoToDetails ->
                event.details?.takeIf { it.isOfLocationType(event.type) }?.let { item ->
                    context?.let {
                        resultLauncher.launch(
                            navigator.showDestinationDetails(
                                it, item, item.locationType
                            )
                        )
                    }
                } ?: run {
                    // This path is reached when details are null or do not match event.type. It
                    // opens the list for that type with the OVERVIEW entry point, which makes that
                    // screen skip its initial log.
                    context?.let { ctx ->
                        resultLauncher.launch(
                            navigator.showDestinations(
                                ctx, event.type, DestinationsEntryPoint.OVERVIEW
                            )
                        )
                    }
                }
            is DestinationsNavigator.NavigationEvent.Close -> activity?.apply {
                // The keys "locationsObjectJson" and "skipGA" are the ones Contract.parseResult
                // reads in the calling screen. The JSON is null when locationsData is null.
                val intent = Intent()
                val json = event.locationsData?.let {
                    gsonDomain.gson.toJson(
                        it, Locations::class.java
                    )
                }
                intent.putExtra("locationsObjectJson", json)
                // HOME and WORK screens tell their caller not to log its overview again.
                val skipGa =
                    locationType == AlbeLioType.HOME || locationType == AlbeLioType.WORK
                intent.putExtra("skipGA", skipGa)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun handleLocationEvent(event: DestinationsViewContract.ViewEvent) {
        // Destinations load only after the permission request reports the permission as granted.
        when (event) {
            is DestinationsViewContract.ViewEvent.Idle -> lifecycleHelper.permissionRequest
                .onGranted {
                    loadDestinations()
                }
                .dispatch()
            is DestinationsViewContract.ViewEvent.OnLocationSelected -> navigateToDetails(event.locationDetails)
        }
    }

    /**
     * When analytics is disabled, no data is built and only setFlag(true) is called. When enabled,
     * the log is made now if resumed and otherwise stored in pendingLogEvent.
     */
    private fun logOverviewScreen(skipGaTag: Boolean) {
        if (!skipGaTag) {
            if (analytics.isEnabled()) {
                val analyticsData = AnalyticsScreenData(
                    analyticsScreen = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.AlbeLio(
                            screen = AlbeLioAnalyticsScreenType.OVERVIEW
                        )
                    )
                )
                if (isResumed) {
                    logScreen(analyticsData)
                } else {
                    pendingLogEvent = analyticsData
                }
            } else {
                analytics.setFlag(true)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        flushPendingLog()
    }

    private fun flushPendingLog() {
        // Clearing after logging keeps a later resume from logging the same screen twice.
        pendingLogEvent?.let { logScreen(it) }
        pendingLogEvent = null
    }

    fun navigateToDetails(locationDetails: LocationDetails) {
        // Returns without launching when the fragment has no context. Unlike GoToDetails, this
        // passes the screen's own locationType.
        val intent = navigator.showDestinationDetails(context ?: return, locationDetails, locationType)
        resultLauncher.launch(intent)
    }

    private fun loadDestinations() {
        lifecycleHelper.getRequest()
            .onEnabled {
                // The search is reset only after location is switched on.
                resetSearch()
            }
            .dispatch()
    }

    /**
     * Asks the search view model for the current location, which is the reset that
     * loadDestinations triggers.
     */
    private fun resetSearch() {
        (viewModels.first { it is DestinationsSearchVM } as DestinationsSearchVM)
            .requestCurrentLocation()
    }
}
