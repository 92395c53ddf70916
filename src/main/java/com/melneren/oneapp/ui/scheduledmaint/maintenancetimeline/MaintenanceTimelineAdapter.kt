/*
 * Binds maintenance schedule entries to timeline rows and opens a detail screen for a tapped row.
 * Each row's interval mileage is formatted twice: formatCompactCount gives a short form such as
 * "15k" for the sub-header, and formatDecimal gives a grouped form such as "15,000" for the title.
 * If the mileage does not parse, both texts are blanked while the status and bound details are
 * still set. The click handler is attached in either case.
 */
package com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.databinding.ItemMaintenanceTimelineBinding
import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceDetails
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow
import app.resources.LayoutIds
import app.resources3.StringResourceIds

/**
 * The list is only read here; context must be able to start activities, since openDetailScreen
 * calls startActivity on it.
 */
class MaintenanceTimelineAdapter(
        private val maintenanceScheduleList: ArrayList<ScheduleMaintenanceDetails>,
        private val context: Context
) : RecyclerView.Adapter<MaintenanceTimelineAdapter.MaintenanceTimeViewHolder>() {

    inner class MaintenanceTimeViewHolder(val binding: ItemMaintenanceTimelineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = maintenanceScheduleList.size

    override fun onBindViewHolder(holder: MaintenanceTimeViewHolder, position: Int) {
        val currentItem = maintenanceScheduleList[position]

        try {
            // toLong rejects fractional or empty mileage strings. The resulting
            // NumberFormatException clears the mileage texts for this row.
            val roundUpMileage = formatCompactCount(currentItem.intervalMileage.toLong())
            val decimalFormat = formatDecimal(currentItem.intervalMileage)

            holder.binding.subHeaderText.text = context.getString(
                    StringResourceIds.maintenance_detail_sub_header_text,
                    roundUpMileage,
                    currentItem.mileageUnit,
                    currentItem.serviceIntervalTime,
                    currentItem.timeUnit
            )

            holder.binding.titleText.text = context.getString(
                    StringResourceIds.maintenance_detail_sub_header_list_text,
                    decimalFormat,
                    currentItem.mileageUnit
            )

            holder.binding.statusText.text = currentItem.interval
            holder.binding.setDetails(currentItem)  // Use DataBinding

        } catch (e: NumberFormatException) {
            e.printStackTrace()
            holder.binding.subHeaderText.text = ""
            holder.binding.titleText.text = ""
            holder.binding.statusText.text = currentItem.interval
            holder.binding.setDetails(currentItem)
        }

        // The position is captured at bind time, and the item at that position is what the detail
        // screen receives.
        holder.binding.root.setOnClickListener { view ->
            openDetailScreen(position, view)
        }
    }

    private fun openDetailScreen(position: Int, view: View) {
        val intent = Intent(context, MaintenanceTimelineDetailActivity::class.java)
        // The detail screen reads the entry from the "time_line_list" extra.
        intent.putExtra("time_line_list", maintenanceScheduleList[position])
        context.startActivity(intent)
    }

    /**
     * Values below 1000, including negatives, come back unchanged. Otherwise exp is the floor of
     * log base 1000 and selects the suffix: 15000 gives exp 1 and "15k", and 2500000 gives exp 2
     * and "2.5M". "0.#" keeps one fraction digit with half-even rounding, so 1250 gives "1.2k",
     * and it uses the device locale's decimal separator.
     */
    fun formatCompactCount(count: Long): String {
        val suffixes = "kMBTPE"
        return if (count < 1000) {
            "$count"  // Return the number as it is if less than 1000
        } else {
            val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
            String.format("%s%c", DecimalFormat("0.#").format(count / 1000.0.pow(exp.toDouble())), suffixes[exp - 1])
        }
    }

    /**
     * Empty input gives "0", and other non-numeric input throws a NumberFormatException, which
     * onBindViewHolder catches; fractions keep up to three digits.
     */
    fun formatDecimal(number: String): String {
        return if (number.isEmpty()) "0" else NumberFormat.getNumberInstance(Locale.US).format(number.toDouble())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaintenanceTimeViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ItemMaintenanceTimelineBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.item_maintenance_timeline,
                parent,
                false
        )
        return MaintenanceTimeViewHolder(binding)
    }
}
