/*
 * Shows one clickable text cell per year in a RecyclerView, with every value read from the shared
 * MaterialCalendar. A position maps to a year by adding it to the constraints' start year, and
 * getPositionForYear reverses that. Binding picks a style (current year, invalid or normal) and
 * then switches to the selected style if any selected day falls in that year. Clicking a year
 * moves the calendar's currentMonth into that year and switches its selector to MONTH.
 */
package com.google.android.material.datepicker.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.startOfMonth
import org.joda.time.YearMonth
import java.util.Locale

internal class YearGridAdapter(
    private val materialCalendar: MaterialCalendar<*>
) : RecyclerView.Adapter<YearGridAdapter.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val year = getYearForPosition(position)
        val now = YearMonth.now()
        // Despite its name, this value is a month: currentMonth's month plus 1, or now's
        // monthOfYear when there is no current month, so the built YearMonth keeps a month inside
        // the bound year.
        val todayYear = materialCalendar.currentMonth?.month?.plus(1) ?: now.monthOfYear
        val yearMonth = YearMonth(year, todayYear)
        viewHolder.textView.text = String.format(Locale.getDefault(), "%d", year)
        viewHolder.textView.contentDescription = DateStrings.getYearContentDescription(viewHolder.textView.context, year)

        val calendarStyle = materialCalendar.calendarStyle
        val validator = materialCalendar.calendarConstraints?.dateValidator

        var itemStyle: CalendarItemStyle
        // The current year is checked first, so it stays clickable with the todayYear style even
        // if the validator would reject it.
        if (now.year == yearMonth.year) {
            viewHolder.textView.setOnClickListener(createYearClickListener(yearMonth))
            itemStyle = calendarStyle.todayYear
        } else if (validator?.isYearValid(yearMonth.startOfMonth.millis) == false) {
            viewHolder.textView.isClickable = false
            itemStyle = calendarStyle.invalidDay
        } else {
            viewHolder.textView.setOnClickListener(createYearClickListener(yearMonth))
            itemStyle = calendarStyle.year
        }

        // A year containing any selected day is shown with the selected style
        val selectedDays = materialCalendar.dateSelector?.selectedDays
        // Every selected day is checked, so a year is shown as selected if any of them is in it.
        if (selectedDays != null) {
            for (day in selectedDays) {
                if (YearMonth(day).year == yearMonth.year) {
                    itemStyle = calendarStyle.selectedYear
                }
            }
        }

        itemStyle.styleItem(viewHolder.textView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.mtrl_calendar_year, viewGroup, false) as TextView
        )
    }

    private fun createYearClickListener(yearMonth: YearMonth): View.OnClickListener {
        return View.OnClickListener { view: View? ->
            val month = Month.create(yearMonth.startOfMonth.millis)
            val calendarConstraints = materialCalendar.calendarConstraints
            materialCalendar.currentMonth = calendarConstraints?.clamp(month)
            materialCalendar.selector = CalendarSelector.MONTH
        }
    }

    private fun getYearForPosition(position: Int): Int {
        val calendarConstraints: CalendarConstraints? = materialCalendar.calendarConstraints
        val startYear: Int? = calendarConstraints?.start?.year

        // A null start counts as 0, so for example start 2020 and position 3 give 2023.
        return startYear.orZero() + position
    }

    override fun getItemCount(): Int {
        // With no constraints the grid has no items.
        return materialCalendar.calendarConstraints?.yearSpan.orZero()
    }

    fun getPositionForYear(year: Int): Int {
        val calendarConstraints: CalendarConstraints? = materialCalendar.calendarConstraints
        val startYear: Int? = calendarConstraints?.start?.year
        // For example year 2023 with start 2020 gives 3; a year before the start gives a negative
        // position.
        return year - startYear.orZero()
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
