/*
 * Hosts the main step of the schedule maintenance flow, made up of a toolbar, a map and two view
 * models. onBindingCreated binds both view models and the map view, then subscribes to navigation
 * events, the selected dealer, dealer availability and map location states. A dealer pick goes out
 * through the activity result launcher and comes back as JSON. That JSON is converted and handed
 * to the main view model, whose selectedDealer then moves the map. Location permission is
 * requested on each start and again when the map reports its car info as hidden.
 */
package com.melneren.oneapp.ui.scheduledmaint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.databinding.ActivityScheduleMaintenanceMainBinding
import com.melneren.oneapp.extensions.bindMapView
import com.melneren.oneapp.ui.baseclasses.DataBindingBaseActivity
import com.melneren.oneapp.ui.scheduledmaint.viewmodel.ScheduleMaintenanceMapVM
import dialogs.DialogActionListener
import dialogs.DialogHelper
import json.GsonDomain
import kotlinx.coroutines.flow.FlowCollector
import app.location.LocationAvailability2
import app.location.LocationServiceProvider
import navigator.intents.ActivityNavigator
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.network.models.old.DealerItemResponseOld
import oneapp.framework.transformations.toDealerItemResponseOld
import oneapp.utils.extensions.collectFlow
import oneapp.utilsnative.extensions.logMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.LayoutIds
import app.resources.MenuIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import app.util.ActivityHelper

/**
 * This is the main screen of the Schedule Maintenance Wizard flow.
 * It contains a view model of its own, which interacts with a map VM.
 */
class ScheduleMaintenanceMainActivity : DataBindingBaseActivity<ActivityScheduleMaintenanceMainBinding>() {
    private val mainViewModel by viewModel<ScheduleMaintenanceMainViewModel>()
    private val mapViewModel by viewModel<ScheduleMaintenanceMapVM>()
    private val navigator: ActivityNavigator by inject()
    private val gsonHolder: GsonDomain by inject()

    /**
     * The provider is tied to this activity's lifecycle and supplies the permission and location
     * requests used in onStart and observeMapEvents.
     */
    private val lifecycleHelper: LocationAvailability2 = LocationServiceProvider(lifecycle)
    /**
     * The launcher is created at field initialization because registerForActivityResult must run
     * before the activity is started; every result goes to onDealerPicked.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onDealerPicked(it) }

    override fun getLayoutId() = LayoutIds.activity_schedule_maintenance_main

    override fun onBindingCreated(savedInstance: Bundle?) {
        setToolbar(binding.toolbar)
        binding.setViewModel(mainViewModel)
        binding.setMapState(mapViewModel)

        val map = binding.mapView.mapView
        map.bindMapView(this, mapViewModel)

        observeViewModel(mainViewModel)
        observeViewState(mainViewModel)
        observeDealerState(mainViewModel)
        observeMapEvents()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_toolbar_call_search, menu)

        // Returning true shows the inflated call and search items, and updateToolbarMenu later
        // decides which of the two is visible.
        return true
    }

    /**
     * Handled items return true; any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.action_call -> mainViewModel.callDealer()
            ViewIds.action_search -> openDealerPicker()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onStart() {
        super.onStart()

        // The permission request is dispatched on every start; if it is denied, refreshOnLifecycle
        // shows the location permission dialog.
        lifecycleHelper.permissionRequest.onDenied { refreshOnLifecycle(this) }
                .dispatch()
    }

    private fun openDealerPicker() {
        launchDealerPicker()
    }

    private fun launchDealerPicker() {
        // The result of this intent comes back through resultLauncher to onDealerPicked, not to
        // this method.
        val intent = navigator.showEvreZaHelp(this)
        resultLauncher.launch(intent)
    }

    private fun openMileageScreen() {
        startActivity(Intent(this, ScheduleMaintenanceMileageActivity::class.java))
    }

    private fun observeDealerState(viewModel: ScheduleMaintenanceMainViewModel) {
        viewModel.selectedDealer.observe(this, { dealer -> onDealerChanged(dealer) })
        // The dealerUnavailable flag decides which toolbar item is shown: call for an available
        // dealer, search otherwise.
        viewModel.dealerUnavailable.observe(this, { updateToolbarMenu(it) })
    }

    private fun observeMapEvents() {
        collectFlow(this, mapViewModel.observeLatestLocation(), FlowCollector {
            when (it) {
                // Only the Hidden state acts: it forces the permission dialog and, once permission
                // is granted, dispatches the location request, while every other state is ignored.
                MapViewModelContract.CarInfoState.Hidden -> {
                    lifecycleHelper.permissionRequest
                            .forceAllowDialog(true)
                            .onGranted { lifecycleHelper.getRequest().dispatch() }
                            .dispatch()
                }
            }
        })
    }

    private fun observeViewState(viewModel: ScheduleMaintenanceMainViewModel) {
        viewModel.navigationEvent.observe(this) { onViewEvent(it) }
    }

    private fun showCallDealerDialog(phoneNumber: String?) {
        // Confirming dials phoneNumber, which may be null and is passed on as is, while cancelling
        // takes no action.
        DialogHelper.showConfirmDialog(this, null, DialogTextModel(StringResourceIds.Appointment_schedule_maintenance_call_dealer),
                DialogTextModel(StringResourceIds.Common_call), DialogTextModel(StringResourceIds.general_cancel),
                object : DialogActionListener {
                    override fun onConfirmClick() {
                        ActivityHelper.dialPhoneNumber(this@ScheduleMaintenanceMainActivity, phoneNumber)
                    }

                    override fun onCancelClick() {
                        // no action
                    }
                }, false)
    }

    companion object {
        private fun refreshOnLifecycle(activity: ScheduleMaintenanceMainActivity) {
            activity.showLocationPermissionDialog()
        }

        /**
         * Only a RESULT_OK pick is applied. The dealer arrives as JSON in the selriVex
         * extra and is converted to the older response type; a missing extra still calls
         * selectDealer with null.
         */
        private fun ScheduleMaintenanceMainActivity.onDealerPicked(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val dealerString = result.data?.getStringExtra("selriVex")
                val dealer: Dealer? = if (dealerString != null) gsonHolder.gson.fromJson(dealerString, Dealer::class.java) else null
                mainViewModel.selectDealer(
                    dealer?.let { it.toDealerItemResponseOld() }
                )
            }
        }

        private fun ScheduleMaintenanceMainActivity.onDealerChanged(dealer: DealerItemResponseOld?) {
            // A null dealer leaves the map as it is, so only a real selection moves it.
            if (dealer != null) mapViewModel.showDealer(dealer)
        }

        /**
         * Each navigation event maps to exactly one action; note that Directions reopens the
         * dealer picker and PhoneNumberRequired opens the mileage screen.
         */
        private fun ScheduleMaintenanceMainActivity.onViewEvent(it: ScheduleMaintenanceMainViewModel.NavigationEvent) = when (it) {
            is ScheduleMaintenanceMainViewModel.NavigationEvent.GoToWebsite -> ActivityHelper.openInCustomTab(this, it.website)
            is ScheduleMaintenanceMainViewModel.NavigationEvent.CallNumber -> showCallDealerDialog(it.number)
            is ScheduleMaintenanceMainViewModel.NavigationEvent.Directions -> openDealerPicker()
            is ScheduleMaintenanceMainViewModel.NavigationEvent.PhoneNumberRequired -> openMileageScreen()
        }

        /**
         * The two items are toggled as opposites, so false shows call and hides search, while true
         * hides call and shows search.
         */
        private fun ScheduleMaintenanceMainActivity.updateToolbarMenu(dealerUnavailable: Boolean) {
            val binding = this.binding
            // An IllegalStateException while reaching the menu is logged instead of thrown, which
            // leaves both items' visibility unchanged.
            try {
                binding.toolbar.menu
                        .findItem(ViewIds.action_call)
                        .setVisible(dealerUnavailable.not())
                binding.toolbar.menu
                        .findItem(ViewIds.action_search)
                        .setVisible(dealerUnavailable)
            } catch (e: IllegalStateException) {
                logMessage(binding::class.java, "Toolbar menu item not found and will not display properly")
            }
        }
    }
}
