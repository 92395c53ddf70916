/*
 * Shows the details of one scheduled-maintenance interval that the launching intent passes in.
 * onCreate reads the ScheduleMaintenanceDetails parcel and fills a RecyclerView with its tasks
 * through MaintenanceTimelineDetailsAdapter. It then writes a toolbar title and a header built
 * from the interval mileage, shortened by formatCount. For the current interval it also shows a
 * schedule button that opens ScheduleMaintenanceMainActivity.
 */
package com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceDetails
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMainActivity
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow
import oneapp.utilsnative.extensions.orZero

internal class MaintenanceTimelineDetailActivity : UiBaseActivity() {

    private var maintenanceDetails: ScheduleMaintenanceDetails? = null

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.activity_maintenance_timeline_detail)
        setToolbar(findToolbar())

        // This must run before setupRecyclerView, which reads the field. A missing extra leaves
        // the field null, so the list stays empty and the header count falls back through orZero.
        maintenanceDetails = intent.extras?.getParcelable<ScheduleMaintenanceDetails>("time_line_list")
        setupRecyclerView()
        bindDetails(maintenanceDetails)
    }

    private fun bindDetails(scheduleMaintenanceDetails: ScheduleMaintenanceDetails?) {
        // The mileage string is parsed as a double and then truncated, so "12000.5" becomes 12000
        // and then "12k". A missing or non-numeric value gives null before orZero is applied.
        val count = scheduleMaintenanceDetails?.intervalMileage?.toDoubleOrNull()?.toLong().orZero()
        val formattedCount = formatCount(count)
        supportActionBar?.title =
                getString(StringResourceIds.maintenance_detail_header_text, formattedCount)
        findHeaderText().text = getString(
            StringResourceIds.maintenance_detail_sub_header_text,
            formattedCount,
            scheduleMaintenanceDetails?.mileageUnit,
            scheduleMaintenanceDetails?.serviceIntervalTime,
            scheduleMaintenanceDetails?.timeUnit
        )

        // The match is case-sensitive and a null interval never matches, so only "CURRENT" reveals
        // the button. The listener below is attached either way.
        if (scheduleMaintenanceDetails?.interval.equals("CURRENT", false)) {
            findScheduleButton().visibility = View.VISIBLE
        }
        findScheduleButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                    onScheduleButtonClick(this@MaintenanceTimelineDetailActivity, view)
            }

        })
    }

    private fun onScheduleButtonClick(activity: MaintenanceTimelineDetailActivity, view: View?) {
        // Opens the scheduling screen with no extras, so nothing about this interval is passed on.
        activity.startActivity(
            Intent(
                activity,
                ScheduleMaintenanceMainActivity::class.java
            )
        )
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        findDetailList().layoutManager = linearLayoutManager
        findDetailList().setHasFixedSize(true)
        // Missing details or tasks give an empty list. The tasks are copied into a new ArrayList
        // because the adapter's constructor takes that type.
        val timeLineList = maintenanceDetails?.maintenanceTasks ?: emptyList()
        findDetailList().adapter =
                MaintenanceTimelineDetailsAdapter(
                    ArrayList(timeLineList),
                    this
                )
    }

    private fun findToolbar(): Toolbar = findViewById(ViewIds.timeline_details_tool_bar)

    private fun findDetailList(): RecyclerView = findViewById(ViewIds.rv_detailList)

    private fun findScheduleButton(): View = findViewById(ViewIds.scheduleMaintButton)

    private fun findHeaderText(): TextView = findViewById(ViewIds.textHeader)

    // Shortens a count with a thousands suffix, e.g. 1500 -> "1.5k"
    fun formatCount(count: Long): String {
        // Counts below 1000, including zero and negative values, are returned as plain digits.
        if (count < 1000)
            return "" + count
        // exp counts whole groups of three digits. For 2500000, ln(2500000)/ln(1000) is about
        // 2.13, so exp is 2, the value becomes 2.5 and the suffix is "kMBTPE"[1], which is "M".
        // DecimalFormat "0.#" keeps at most one decimal place.
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
        return String.format("%s%c", DecimalFormat("0.#").format(count / 1000.0.pow(exp.toDouble())), "kMBTPE"[exp - 1])
    }

}
