/*
 * Shows the mileage form with its view model bound to the layout. It re-validates mileage and
 * phone number whenever either value changes, and opens the maintenance details screen whenever
 * the view model emits saveEvent.
 */
package com.melneren.oneapp.ui.scheduledmaint

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityScheduleMaintenanceMileageBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.LayoutIds

class ScheduleMaintenanceMileageActivity : UiBaseActivity() {
    private val viewModel: ScheduleMaintenanceMileageViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityScheduleMaintenanceMileageBinding>(
            this,
            LayoutIds.activity_schedule_maintenance_mileage
        ).apply {
            setViewModel(this@ScheduleMaintenanceMileageActivity.viewModel)
            // Without a lifecycle owner, the binding would not observe the LiveData referenced in
            // the layout.
            lifecycleOwner = this@ScheduleMaintenanceMileageActivity

            setToolbar(toolbar)
            observeViewModel(this@ScheduleMaintenanceMileageActivity.viewModel)

            // Inside apply, "this" is the binding, so the qualifier picks the activity's view
            // model rather than the binding's property. The observer only delivers while the
            // activity is at least started.
            this@ScheduleMaintenanceMileageActivity.viewModel.mileage.observe(this@ScheduleMaintenanceMileageActivity) {
                this@ScheduleMaintenanceMileageActivity.viewModel.validateMileage(it)
            }

            this@ScheduleMaintenanceMileageActivity.viewModel.phoneNumber.observe(this@ScheduleMaintenanceMileageActivity) {
                this@ScheduleMaintenanceMileageActivity.viewModel.validatePhoneNumber(it)
            }

            // Every emission starts a new details activity, with no extras, on top of this one.
            this@ScheduleMaintenanceMileageActivity.viewModel.saveEvent.observe(
                this@ScheduleMaintenanceMileageActivity
            ) {
                startActivity(
                    Intent(
                        this@ScheduleMaintenanceMileageActivity,
                        ScheduledMaintDetailsActivity::class.java
                    )
                )
            }
        }
    }
}
