/*
 * Hosts the charging-station unlock status screen as a Compose fragment. On view creation it
 * subscribes to the view model's navigation events, then hands the nav arguments to the view model
 * to start the unlock flow. The screen renders the view model's state, and its two buttons call
 * back into the view model. Each navigation event ends in one of three ways: finishing the host
 * activity with a result code, opening the battery status screen and finishing, or moving to the
 * manual entry destination with values copied from the activity intent.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import app.theme.AppThemeProvider
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.isAtLeastTiramisu
import oneapp.utilsnative.extensions.empty

class UnlockStationStatusFragmentCompose :
    UIComposeFragment(ViewModelConfig(UnlockStationStatusVM::class)) {

    // Picks the unlock view model out of the view models registered on the base fragment
    private val viewModel: UnlockStationViewModel by lazy {
        // Throws if no registered view model is of that type, since first has no fallback.
        viewModels.first { it is UnlockStationStatusVM } as UnlockStationStatusVM
    }

    private val navArgs: UnlockStationStatusFragmentComposeArgs by navArgs()

    override fun getCurrentScreen(): AnalyticsScreenData? = super.getCurrentScreen()

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below started, so the screen shows the latest
        // state once it is visible again.
        val uiState by viewModel.state.collectAsStateWithLifecycle()

        AppThemeProvider {
            UnlockStationStatusScreen(
                state = uiState,
                onPrimaryButtonClick = viewModel::onUnlockComplete,
                onSecondaryButtonClick = viewModel::navigateBack,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        // Called after the observer is attached. Any missing nav arguments arrive as empty strings
        // and false, per the args defaults.
        viewModel.navigateToUnlockStation(
            evseId = navArgs.evseId,
            unlockFrom = navArgs.unlockFrom,
            unlockMethod = navArgs.unlockMethod,
            dataAreFromQr = navArgs.dataAreFromQr
        )
    }

    /**
     * Registered once per view, before the unlock request starts, so no navigation event is
     * missed or handled twice.
     */
    private fun initObservers() {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                NavigationAction.RETURN -> {
                    // Both outcomes report RESULT_OK, so the caller tells finish from retry only
                    // through the result_code extra.
                    activity?.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("result_code", UnlockResultType.FINISH)
                    )
                    activity?.finish()
                }

                NavigationAction.RETRY -> {
                    activity?.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("result_code", UnlockResultType.RETRY)
                    )
                    activity?.finish()
                }

                NavigationAction.BATTERY_STATUS -> {
                    context?.let {
                        // Plug-in hybrids open the PHEV variant and every other fuel type gets EV.
                        // setFlags replaces whatever flags the navigator set with
                        // FLAG_ACTIVITY_CLEAR_TOP alone.
                        startActivity(
                            navigator.showBrileLix(
                                context = it,
                                brileLixType = if (viewModel.state.value.fuelType == VehicleGeneral.FuelType.PLUGIN_HYBRID) {
                                    BrileLixType.PHEV
                                } else {
                                    BrileLixType.EV
                                }
                            ).apply {
                                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                        )
                    }
                    // Runs even when context is null, so in that case the activity closes without
                    // opening the battery screen.
                    activity?.finish()
                }

                NavigationAction.ENTER_MANUAL -> {
                    // Stays inside this activity's nav graph instead of finishing. unlockFrom and
                    // unlockMethod come from the activity intent, not from this fragment's nav
                    // args, and shouldShowError is always true. Example: with no activity or no
                    // extras, this passes UnlockFrom.DASHBOARD.value, String.empty and an empty
                    // evse id array.
                    findNavController().navigate(
                        UnlockStationStatusDirections.actionEnterManual(
                            unlockFrom = @Suppress("DEPRECATION") activity?.let { activity ->
                                activity.intent?.let { intent ->
                                    if (intent.isAtLeastTiramisu()) {
                                        // The typed overload exists from API 33. Older versions
                                        // use the deprecated untyped call with an as? cast, which
                                        // gives null for a non-String value.
                                        intent.getSerializableExtra("unlockFrom", String::class.java)
                                    } else {
                                        intent.getSerializableExtra("unlockFrom") as? String
                                    }
                                }
                            } ?: UnlockFrom.DASHBOARD.value,
                            unlockMethod = @Suppress("DEPRECATION") activity?.let { activity ->
                                activity.intent?.let { intent ->
                                    if (intent.isAtLeastTiramisu()) {
                                        // Same lookup as unlockFrom, but a missing value falls
                                        // back to String.empty instead of the dashboard value.
                                        intent.getSerializableExtra(
                                            "unlockMethod",
                                            String::class.java
                                        )
                                    } else {
                                        intent.getSerializableExtra("unlockMethod") as? String
                                    }
                                }
                            } ?: String.empty,
                            availableEvseIds = activity?.intent?.getStringArrayExtra("available_evse_ids")
                                ?: emptyArray(),
                            shouldShowError = true
                        )
                    )
                }
            }
        }
    }

    /**
     * The navigation icon is hidden, and the colors are fixed: a white background with black text
     * and black tint.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
        return ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.chargingnetwork_unlock_station_header,
            showNavigationIcon = false,
            backgroundColor = ColorResources.OA_whiteFull,
            textColor = ColorResources.OA_blackFull,
            navigationIconTint = ColorResources.OA_blackFull,
        )
    }
}
