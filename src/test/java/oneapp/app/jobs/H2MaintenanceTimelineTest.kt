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
import android.widget.TextView
import backend.BackendStandIn
import com.melneren.oneapp.databinding.ActivityScheduleMaintenanceMainBinding
import com.melneren.oneapp.databinding.ActivityScheduleMaintenanceMileageBinding
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMileageActivity
import com.melneren.oneapp.ui.scheduledmaint.ScheduledAppointmentConfirmationActivity
import com.melneren.oneapp.ui.scheduledmaint.ScheduledAppointmentSummaryActivity
import com.melneren.oneapp.ui.scheduledmaint.ScheduledMaintDetailsActivity
import oneapp.app.AppTest
import oneapp.app.standIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test

/**
 * H2: My Garage's maintenance-timeline row asks for the mileage first (none is known yet): an empty entry shows the
 * check's message; 23,000 opens the timeline the backend computes from it (the next services at 30,000, 45,000 and
 * 60,000, the first one current); the current service opens its details, whose schedule button opens the booking
 * screen under its title. The booking wizard goes with the account's preferred dealer: a mileage of 0 shows the check's
 * message and keeps submit off; 23,000, the dealer's first service and its first free slot are booked at the dealer
 * (the stand-in holds the appointment), and the confirmation shows it with the dealer and its address.
 */
class H2MaintenanceTimelineTest : AppTest() {

    companion object {
        /**
         * The booking wizard's calls answer through Retrofit callbacks, which Retrofit hands to the main thread on
         * Android only (it tells Android by the VM's name); the JVM this host runs on is named as Android's.
         */
        @JvmStatic
        @BeforeClass
        fun androidVm() {
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    @Test
    fun mileageGivesTheTimelineAndItsServiceIsBooked() {
        val dashboard = signIn()
        // The account's preferred dealer (chosen beforehand, as H1 does): Central Motors for both cars.
        listOf("JTESTVIN000000001", "JTESTVIN000000002").forEach { vin ->
            standIn("v1/preferred-dealer").apply {
                requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write("""{"dlrCode":"D0001","vin":"$vin"}""".toByteArray()) }
                assertEquals(200, responseCode)
            }
        }
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 && it.tredenaryButton.isShown } }
            ?: throw AssertionError("the garage shows no maintenance timeline row")

        // The hybrid's mileage is known from its telemetry (12,840 km): the timeline opens at once.
        Garage.tap(details.tredenaryButton)
        assertEquals("15000", currentService(next(garage, MaintenanceTimelineActivity::class.java)).intervalMileage)

        // The petrol car's is not: its mileage is asked for first.
        Garage.swipe(details.viewPager)
        runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.currentItem == 1 && it.tredenaryButton.isShown } }
            ?: throw AssertionError("the second car's page shows no maintenance timeline row")
        idle(1_000)
        Garage.tap(details.tredenaryButton)
        val mileage = next(garage, AddMileageActivity::class.java)
        val form = DataBindingUtil.getBinding<ActivityAddMileageBinding>(mileage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        Garage.touch(form.button)
        runUntil(10_000) { form.inputEditText.error?.toString()?.takeIf { it == "valid_odometer_txt" } }
        assertEquals("valid_odometer_txt", form.inputEditText.error?.toString())

        form.inputEditText.setText("23000")
        Garage.touch(form.button)
        val timeline = next(mileage, MaintenanceTimelineActivity::class.java)
        val service = currentService(timeline)
        assertEquals("30000", service.intervalMileage)

        Garage.tap(detail.findViewById(oneapp.app.R.id.scheduleMaintButton))
        val booking = next(detail, ScheduleMaintenanceMainActivity::class.java)
        assertEquals("Appointment_schedule_maintenance", booking.title.toString())

        // The wizard books with the car's preferred dealer: the mileage (none is refused), a service, a free slot.
        val main = DataBindingUtil.getBinding<ActivityScheduleMaintenanceMainBinding>(booking.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        runUntil(10_000) { main.takeIf { it.dealerNameText.text.toString() == "Central Motors" && it.actionButton.isEnabled } }
            ?: throw AssertionError("the booking screen shows no bookable preferred dealer: '${main.dealerNameText.text}'")
        Garage.touch(main.actionButton)
        val mileageStep = next(booking, ScheduleMaintenanceMileageActivity::class.java)
        val mileageForm = DataBindingUtil.getBinding<ActivityScheduleMaintenanceMileageBinding>(mileageStep.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        mileageForm.mileageEditText.setText("0")
        runUntil(10_000) { mileageForm.mileageInputLayout.error?.toString()?.takeIf { it == "Schedule_Maintanence_Mileage__Less_Than_Zero_Error" } }
        assertEquals("Schedule_Maintanence_Mileage__Less_Than_Zero_Error", mileageForm.mileageInputLayout.error?.toString())
        assertFalse(mileageForm.submitButton.isEnabled)
        mileageForm.mileageEditText.setText("23000")
        idle(300)
        Garage.touch(mileageForm.submitButton)

        val detailsStep = next(mileageStep, ScheduledMaintDetailsActivity::class.java)
        val repairs = detailsStep.window.decorView.findViewById<RecyclerView>(oneapp.app.R.id.rv_repairs)
        runUntil(10_000) { repairs.takeIf { it.adapter?.itemCount == 2 && it.childCount > 0 } } ?: throw AssertionError(dump(detailsStep.window.decorView))
        Garage.touch(repairs.getChildAt(0))
        val times = detailsStep.window.decorView.findViewById<RecyclerView>(oneapp.app.R.id.rv_times)
        runUntil(10_000) { times.takeIf { it.isShown && it.childCount > 0 } } ?: throw AssertionError(dump(detailsStep.window.decorView))
        // The slots are in, so the loading dialog (which the user cannot close) is gone.
        fun loading() = detailsStep.supportFragmentManager.findFragmentByTag("ProgressDialog")?.isAdded == true
        assertFalse(runUntil(5_000) { loading().takeIf { !it } } ?: loading())
        Garage.touch(times.getChildAt(0))
        val go = detailsStep.window.decorView.findViewById<View>(oneapp.app.R.id.btn_continue)
        runUntil(15_000) { go.takeIf { it.isEnabled } } ?: throw AssertionError("the chosen service and slot do not let the booking go on")
        Garage.touch(go)

        val summary = next(detailsStep, ScheduledAppointmentSummaryActivity::class.java)
        assertEquals("Central Motors", summary.window.decorView.findViewById<TextView>(oneapp.app.R.id.tv_location_val).text.toString())
        Garage.touch(summary.window.decorView.findViewById<View>(oneapp.app.R.id.btn_continue))
        val confirmation = next(summary, ScheduledAppointmentConfirmationActivity::class.java)
        val booked = BackendStandIn.appointments().single()
        assertEquals(listOf("SRV-OIL"), booked["services"])
        assertEquals(23000, booked["mileage"])
        assertEquals(booked["appointmentId"], confirmation.intent.getStringExtra("AppointmentID"))
        assertEquals("Central Motors", confirmation.window.decorView.findViewById<TextView>(oneapp.app.R.id.tv_location_val1).text.toString())
        assertEquals("Hauptstrasse 1\nBerlin, Berlin 10115", confirmation.window.decorView.findViewById<TextView>(oneapp.app.R.id.tv_location_val2).text.toString())
    }

    private lateinit var detail: Activity

    /** The [timeline]'s three services, the first one current; it opens its details, whose service it returns. */
    private fun currentService(timeline: Activity): ScheduleMaintenanceDetails {
        val list = timeline.findViewById<RecyclerView>(oneapp.app.R.id.rv_timeline_list)
        runUntil(10_000) { list.takeIf { it.isShown && it.childCount == 3 } } ?: throw AssertionError(dump(timeline.window.decorView))
        val rows = (0 until 3).map { DataBindingUtil.getBinding<ItemMaintenanceTimelineBinding>(list.getChildAt(it))!! }
        assertEquals(listOf("CURRENT", "UPCOMING", "UPCOMING"), rows.map { it.statusText.text.toString() })
        Garage.touch(rows[0].root)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.MaintenanceTimelineDetailActivity") as Class<Activity>
        detail = next(timeline, type)
        return detail.intent.getParcelableExtra("time_line_list")!!
    }
}
