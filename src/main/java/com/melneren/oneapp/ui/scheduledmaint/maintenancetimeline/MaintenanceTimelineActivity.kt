/*
 * Shows a vehicle's scheduled maintenance timeline. onCreate picks an odometer reading from stored
 * mileage or from the launching intent, shows it formatted, and asks the view model to load the
 * schedule for that VIN and reading. After that, four LiveData streams drive the screen. The
 * schedule list fills a RecyclerView, and the empty flag swaps in a brand-specific note. The error
 * flag builds a dialog that closes the screen, and the navigate flag replaces this screen with the
 * add-mileage one.
 */
package com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.ActivityMaintenanceTimelineBinding
import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceDetails
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import dialogs.DialogActionListener
import dialogs.DialogHelper
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds

class MaintenanceTimelineActivity : UiBaseActivity() {
    /**
     * Raw odometer string picked in onCreate; it stays empty when the stored lookup yields null.
     */
    private var odometer = String.empty()
    private lateinit var dataBinding: ActivityMaintenanceTimelineBinding
    /**
     * US-formatted copy of the reading shown in the header, assigned on both branches of onCreate.
     */
    private lateinit var lastKnownMileage: String
    /**
     * Holds the error dialog built by showErrorDialog; null until an error flag arrives.
     */
    private var dialog: AlertDialog? = null



    private val preferencesLazy = inject<PreferenceHolder>()
    private val preferences: PreferenceHolder by preferencesLazy

    private val viewModelLazy = viewModel<MaintenanceTimelineViewModel>()

    private val viewModel: MaintenanceTimelineViewModel by viewModelLazy

    /**
     * Assigned from the required EXTRA_VEHICLE_INFO extra; updateEmptyState and openAddMileage
     * read it.
     */
    lateinit var vehicle: VehicleInfo

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        dataBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_maintenance_timeline)
        dataBinding.setViewModel(viewModel)
        dataBinding.lifecycleOwner = this
        dataBinding.executePendingBindings()
        setToolbar(dataBinding.toolbar)
        observeViewModel(viewModel)

        // A missing vehicle extra fails the launch with IllegalArgumentException.
        vehicle = intent.getParcelableExtra("EXTRA_VEHICLE_INFO") ?: throw IllegalArgumentException("VehicleInfo cannot be null")
        // True only when createIntent was given an odometer value.
        val openAddMileage=intent.getBooleanExtra("checkvalue",false)
        // The stored odometer is used unless it is zero or a value was passed explicitly
        odometer= if (preferences.appData2.getMileage()[vehicle.vin]!=0 && !openAddMileage) {
            // With no entry for this VIN the lookup is null, and null != 0 is true, so odometer
            // becomes empty and the else branch below falls back to the intent.
            preferences.appData2.getMileage()[vehicle.vin]?.toString() ?: String.empty()
        } else {
            // With no explicit value and a stored 0, a missing odometer extra throws here, outside
            // any catch.
            intent.getStringExtra("odometer") ?: throw IllegalArgumentException("OdometerValue is mandatory")

        }

        if (odometer.isNotEmpty()) {
            lastKnownMileage = formatMileage(odometer)
            getLastKnownMileageView().text = getString(StringResourceIds.last_known_mileage, lastKnownMileage)
            // The view model gets the raw string, e.g. "12345" rather than the displayed "12,345".
            viewModel.loadMaintenanceSchedule(vehicle.vin, odometer)
        }
        else {
            // formatMileage turns a missing extra into "0", so the header still renders.
            lastKnownMileage = formatMileage(intent.getStringExtra("odometer"))
            getLastKnownMileageView().text = getString(StringResourceIds.last_known_mileage, lastKnownMileage)
            try {
                // Here a missing extra is only logged, and no schedule load is requested.
                viewModel.loadMaintenanceSchedule(vehicle.vin,intent.getStringExtra("odometer") ?: throw IllegalArgumentException("OdometerValue is mandatory"))
            } catch (e: IllegalArgumentException) {
                logMessage(
                    MaintenanceTimelineActivity::class.java,
                    e.message.toString()
                )
            }
        }




        viewModel.scheduleDetailsLiveData.observe(this) { bindTimelineList(it) }
        viewModel.emptyState.observe(this) { updateEmptyState(it) }
        viewModel.errorState.observe(this) { showErrorDialog(it) }
        viewModel.navigateEvent.observe(this) { openAddMileage(it) }


    }

    private fun getLastKnownMileageView(): TextView {
        return findViewById(ViewIds.lastKnownMielageTxt)
    }

    private fun getTimelineRecyclerView(): RecyclerView {
        return findViewById(ViewIds.rv_timeline_list)
    }

    /**
     * Groups digits with US separators: "12345" gives "12,345" and "1234.5" gives "1,234.5"; null,
     * blank or non-numeric input yields "0".
     */
    private fun formatMileage(number: String?):String {
        var formattedMileage = "0"
        if (!number.isNullOrBlank()) {
            val numberFormat = NumberFormat.getNumberInstance(Locale.US)
            formattedMileage = numberFormat.format(number.toDoubleOrNull() ?: 0.0)
        }
         return formattedMileage
    }

    /**
     * Builds a non-cancelable dialog only when the flag is true; its OK button is the negative
     * action and finishes the activity, while the confirm callback does nothing.
     */
    private fun showErrorDialog(openDialog: Boolean) {
        if (openDialog) {
            dialog = DialogHelper.buildAlertDialog(
                activity = this,
                titleText = DialogTextModel(StringResourceIds.error_error),
                messageText = DialogTextModel(StringResourceIds.general_defaultError),
                positiveText = null,
                negativeText = DialogTextModel(
                    StringResourceIds.general_ok
                ),
                dialogAction = object : DialogActionListener {
                    override fun onConfirmClick() {

                    }

                    override fun onCancelClick() {
                        finish()
                    }
                },
                cancelable = false,
            )
        }
    }

    /**
     * True shows the content layout with a no-factory-schedule text and a brand note, where Toyota
     * gets a bold HTML "Note:" prefix; false only reveals the timeline list.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            dataBinding.contentLayout.visibility= View.VISIBLE
            if (vehicle.isToyotaBrand()) {
                dataBinding.dateText.text =
                    getString(StringResourceIds.maintence_timeline_no_factory_text)
                val noteText =
                    "<b>Note:</b> " + getString(StringResourceIds.toyota_note_text)
                dataBinding.emptyStateText.text =
                    Html.fromHtml(noteText, Html.FROM_HTML_MODE_COMPACT)
            } else {
                dataBinding.dateText.text =
                    getString(StringResourceIds.maintence_timeline_no_factory_text)
                dataBinding.emptyStateText.text =
                    getString(StringResourceIds.maintenanc_lexus_note_text)
            }
        } else {
            getTimelineRecyclerView().visibility = View.VISIBLE
        }
    }

    /**
     * Installs a fresh layout manager and adapter on every emission; the activity itself is passed
     * as context so the adapter can start the detail screen from a row click.
     */
    private fun bindTimelineList(result: ArrayList<ScheduleMaintenanceDetails>) {
        val rvTimeline = getTimelineRecyclerView()
        rvTimeline.layoutManager= LinearLayoutManager(applicationContext)
        rvTimeline.setHasFixedSize(true)
        rvTimeline.adapter = MaintenanceTimelineAdapter(result,this)
    }

    companion object Launcher {
        /**
         * odometer and checkvalue are added together only for a non-null odometerValue, which
         * makes onCreate prefer it over stored mileage; without it, launching needs a nonzero
         * stored mileage for the VIN.
         */
        fun createIntent(context: Context, vehicle: VehicleInfo,odometerValue: String? = null) : Intent {
            val intent = Intent(context, MaintenanceTimelineActivity::class.java)
            intent.putExtra("EXTRA_VEHICLE_INFO", vehicle)
            odometerValue?.let {
                intent.putExtra("odometer",it)
                intent.putExtra("checkvalue",true)

            }
           return intent
        }
    }

    private fun openAddMileage(addMileage:Boolean) {
        if (addMileage) {
            startActivity(AddMileageActivity.createIntent(applicationContext, vehicle))
            // Finishing right after starting the add-mileage screen keeps this one off the back
            // stack.
            finish()
        }
    }

}
