/*
 * Shows a Compose screen for entering or picking a charging station id, then starts the unlock
 * step for the chosen id. onViewCreated seeds the view model with the navigation arguments and
 * observes its events. Content draws UnlockForm from the view model's state flow and sends input,
 * confirm, select and remove actions back to the view model. When the view model emits
 * UnlockStation, the fragment logs a click event and navigates on, forwarding two extras from the
 * host activity's intent. Up navigation and the toolbar back icon both finish the activity with a
 * cancel result.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.resources.DrawableIds
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import app.screen.NavigationRoute
import app.theme.AppThemeProvider
import app.theme.getString
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.isAtLeastTiramisu
import oneapp.utilsnative.extensions.empty

class EnterStationIdFragmentCompose : UIComposeFragment(
    ViewModelConfig(
        viewModelClass = EnterStationIdVM::class
    )
) {
    // Looked up among the view models created by the base fragment
    private val viewModel: UnlockStationStatusVM2 by lazy {
        // The lookup runs lazily, on first use, after the base fragment has built its view models;
        // first() throws if none matches, and the cast only compiles because EnterStationIdVM is
        // an UnlockStationStatusVM2.
        viewModels.first { it is EnterStationIdVM } as EnterStationIdVM
    }

    /**
     * The navArgs() delegate rebuilds these from the fragment's arguments bundle on first access.
     */
    private val navArgs: EnterStationIdFragmentComposeArgs by navArgs()

    /**
     * The back arrow cancels the whole flow instead of popping one screen.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.chargingnetwork_unlock_station_header,
            navigationIcon = DrawableIds.back_arrow,
            backgroundColor = ColorResources.OA_whiteFull,
            textColor = ColorResources.OA_blackFull,
            navigationIconTint = ColorResources.OA_blackFull,
            navigationClickListener = { finishWithCancel() },
        )

    override fun getCurrentScreen(): AnalyticsScreenData? =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                    screen = NavigationRoute.UnlockStationId
                )
            )
        )

    /**
     * Returning true marks up-navigation as handled, so the default back-stack pop does not also
     * run.
     */
    override fun handleNavigateUp(): Boolean {
        finishWithCancel()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModels.first { it is EnterStationIdVM } as EnterStationIdVM).apply {
            this@EnterStationIdFragmentCompose.clearState()
            // A missing id list becomes an empty array, so the view model always receives a
            // non-null array.
            applyAvailableEvseIds(
                navArgs.shouldShowError,
                navArgs.availableEvseIds ?: emptyArray()
            )

            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and it
            // registers again when the view is recreated.
            getEvents().observe(viewLifecycleOwner) { event ->
                handleUiEvent(event)
            }
        }
    }


    @Composable
    override fun Content() {
        // Recomposes on each new state; collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.state.collectAsStateWithLifecycle()

        AppThemeProvider {
            // Arguments are positional, so their order must match UnlockForm's parameter list.
            UnlockForm(
                uiState,
                uiState.hintText,
                getString(StringResourceIds.chargingnetwork_station_id),
                getString(StringResourceIds.chargingnetwork_station_id_info_message),
                getString(StringResourceIds.chargingnetwork_unlock_station),
                getString(StringResourceIds.chargingnetwork_enter_station_id_title),
                uiState.descriptionText,
                viewModel::confirmUnlock,
                viewModel.onInputChanged,
                viewModel::selectEvseId,
                viewModel::removeEvseId,
                getString(StringResourceIds.chargingnetwork_station_id),
                getString(StringResourceIds.general_confirm),
                Modifier.fillMaxSize()
            )
        }
    }

    private fun handleUiEvent(event: UnlockStationStatusVM2.UnlockStationEvent) {
        // UnlockStation is the only event handled here.
        when (event) {
            is UnlockStationStatusVM2.UnlockStationEvent.UnlockStation -> {
                logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ClickCTA,
                        assetType = VehicleAnalyticsFlow.ScreenType.ChargingStationUnlock.type,
                        actionType = VehicleAnalyticsFlow.ButtonText.Unlock.text
                    )
                )

                // Each extra falls back to a default: if the activity is null, the extra is
                // missing or it is not a String, unlockFrom becomes UnlockFrom.DASHBOARD.value and
                // unlockMethod becomes String.empty. The Tiramisu branch uses the typed
                // getSerializableExtra, and older versions cast the untyped result.
                val action =
                    EnterIdToUnlockDirections.actionEnterIdToUnlock(
                        event.evseId,
                        activity?.intent?.let { intent ->
                            if (intent.isAtLeastTiramisu()) intent.getSerializableExtra(
                                "unlockFrom",
                                String::class.java
                            ) as? String ?: UnlockFrom.DASHBOARD.value
                            else intent.getSerializableExtra("unlockFrom") as? String
                                ?: UnlockFrom.DASHBOARD.value
                        } ?: UnlockFrom.DASHBOARD.value,
                        activity?.intent?.let { intent ->
                            if (intent.isAtLeastTiramisu()) intent.getSerializableExtra(
                                "unlockMethod",
                                String::class.java
                            ) as? String ?: String.empty
                            else intent.getSerializableExtra("unlockMethod") as? String
                                ?: String.empty
                        } ?: String.empty,
                    )

                findNavController().navigate(action)
            }
        }
    }

    private fun finishWithCancel() {
        // The result code is RESULT_OK; the cancellation travels in the result_code extra instead.
        activity?.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("result_code", UnlockResultType.CANCEL)
        )
        activity?.finish()
    }

}
