package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.ActivityAddMileageBinding
import com.melneren.oneapp.databinding.ItemMaintenanceTimelineBinding
import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceDetails
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMainActivity
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageActivity
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.MaintenanceTimelineActivity
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * H2: My Garage's maintenance-timeline row asks for the mileage first (none is known yet): an empty entry shows the
 * check's message; 23,000 opens the timeline the backend computes from it (the next services at 30,000, 45,000 and
 * 60,000, the first one current); the current service opens its details, whose schedule button opens the booking
 * screen under its title.
 */
class H2MaintenanceTimelineTest : AppTest() {

    @Test
    fun mileageGivesTheTimelineAndItsServiceIsBooked() {
        val dashboard = signIn()
        dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta).performClick()
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 && it.tredenaryButton.isShown } }
            ?: throw AssertionError("the garage shows no maintenance timeline row")

        // The hybrid's mileage is known from its telemetry (12,840 km): the timeline opens at once.
        Garage.tap(details.tredenaryButton)
        assertEquals("15000", currentService(next(garage, MaintenanceTimelineActivity::class.java)).intervalMileage)

        // The petrol car's is not: its mileage is asked for first.
        details.viewPager.currentItem = 1
        runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.currentItem == 1 && it.tredenaryButton.isShown } }
            ?: throw AssertionError("the second car's page shows no maintenance timeline row")
        idle(1_000)
        Garage.tap(details.tredenaryButton)
        val mileage = next(garage, AddMileageActivity::class.java)
        val form = DataBindingUtil.getBinding<ActivityAddMileageBinding>(mileage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        form.button.performClick()
        idle(300)
        assertEquals("valid_odometer_txt", form.inputEditText.error?.toString())

        form.inputEditText.setText("23000")
        form.button.performClick()
        val timeline = next(mileage, MaintenanceTimelineActivity::class.java)
        val service = currentService(timeline)
        assertEquals("30000", service.intervalMileage)

        Garage.tap(detail.findViewById(oneapp.app.R.id.scheduleMaintButton))
        val booking = next(detail, ScheduleMaintenanceMainActivity::class.java)
        assertEquals("Appointment_schedule_maintenance", booking.title.toString())
    }

    private lateinit var detail: Activity

    /** The [timeline]'s three services, the first one current; it opens its details, whose service it returns. */
    private fun currentService(timeline: Activity): ScheduleMaintenanceDetails {
        val list = timeline.findViewById<RecyclerView>(oneapp.app.R.id.rv_timeline_list)
        runUntil(10_000) { list.takeIf { it.isShown && it.childCount == 3 } } ?: throw AssertionError(dump(timeline.window.decorView))
        val rows = (0 until 3).map { DataBindingUtil.getBinding<ItemMaintenanceTimelineBinding>(list.getChildAt(it))!! }
        assertEquals(listOf("CURRENT", "UPCOMING", "UPCOMING"), rows.map { it.statusText.text.toString() })
        rows[0].root.performClick()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.MaintenanceTimelineDetailActivity") as Class<Activity>
        detail = next(timeline, type)
        return detail.intent.getParcelableExtra("time_line_list")!!
    }
}
