/*
 * Shows the mileage entry form bound to AddMileageViewModel and reads the VehicleInfo handed over
 * through createIntent. When the view model emits a navigation event, it opens the maintenance
 * timeline with that vehicle and the entered odometer value, then closes itself.
 */
package com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityAddMileageBinding
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import app.resources.LayoutIds
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddMileageActivity : UiBaseActivity() {
    private val viewModel: AddMileageViewModel by viewModel()

    companion object {
        fun createIntent(context: Context, vehicle: VehicleInfo): Intent {
            return Intent(context, AddMileageActivity::class.java).apply {
                // The same key is read back in onCreate, so both places must stay in step.
                putExtra("EXTRA_VEHICLE_INFO", vehicle)
            }
        }
    }

    lateinit var vehicle: VehicleInfo

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        val binding: ActivityAddMileageBinding =
            DataBindingUtil.setContentView(this, LayoutIds.activity_add_mileage)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        setToolbar(binding.toolbar)

        // A missing extra throws and crashes the screen. The extra is read before the observer is
        // registered, so vehicle is initialized before any navigation event can use it.
        vehicle = intent.getParcelableExtra("EXTRA_VEHICLE_INFO")
            ?: throw IllegalArgumentException("VehicleInfo cannot be null")

        viewModel.navigationEvents.observe(this) { navigationEvent ->
            when (navigationEvent) {
                is AddMileageViewModel.NavigationEvent.NavigateToMaintenanceTimelineScreen -> {
                    startActivity(MaintenanceTimelineActivity.createIntent(
                        this,
                        vehicle,
                        navigationEvent.odoMeterValue
                    ))
                    // Finishing removes the entry form from the back stack, so going back from the
                    // timeline skips it.
                    finish()
                }
            }
        }
    }
}
