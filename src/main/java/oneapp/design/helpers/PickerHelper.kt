/*
 * Shows Material date, date-range, month and time pickers on the FragmentManager of the lifecycle
 * owner and passes the user's choice to an optional callback. The constructor registers an
 * observer: onCreate resolves the fragment manager and onDestroy unregisters the observer, so a
 * show method called before the owner's onCreate fails on the unset lateinit field. Each show
 * method builds calendar constraints from its PickerConfig, opens the picker, and turns the
 * picker's UTC millis back into Joda values.
 */
package oneapp.design.helpers

import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.datetime.DateFormatter
import app.res.StyleIds
import com.google.android.material.datepicker.custom.CalendarConstraints
import com.google.android.material.datepicker.custom.CalendarSelector
import com.google.android.material.datepicker.custom.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import oneapp.utilsnative.extensions.endOfDay
import oneapp.utilsnative.extensions.startOfMonth
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.YearMonth

class PickerHelper(
    private val dateTimeManager: DateFormatter,
    private val lifecycle: Lifecycle
) {
    /**
     * Assigned only by resolveFragmentManager during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            resolveFragmentManager(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            removeLifecycleObserver()
        }
    }

    init {
        lifecycle.addObserver(lifecycleObserver)
    }

    private fun resolveFragmentManager(lifecycleOwner: LifecycleOwner) {
        // A Fragment owner uses the manager that holds that fragment, an activity uses its own,
        // and any other owner type throws.
        fragmentManager = when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.parentFragmentManager
            is FragmentActivity -> lifecycleOwner.supportFragmentManager
            else -> throw UnsupportedOperationException("unknown lifecycle owner")
        }
    }

    private fun removeLifecycleObserver() {
        lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * The picker reports the chosen day as UTC midnight, so only year and then day-of-year are
     * copied onto the original date; its time of day and zone stay. For example, picking day 192
     * keeps a 14:30 time and yields 14:30 on day 192.
     */
    private fun copyDateFromMillis(date: DateTime, millis: Long): DateTime {
        val newDate = DateTime(millis, DateTimeZone.UTC)
        return date
            .year().setCopy(newDate.year)
            .dayOfYear().setCopy(newDate.dayOfYear)
    }

    fun showDatePicker(
        date: DateTime,
        config: PickerConfig.DateConfig,
        callback: ((DateTime) -> Unit)?
    ) {
        // Returns without showing anything or calling back once the host's manager is destroyed.
        if (fragmentManager.isDestroyed) return
        val constraintBuilder = CalendarConstraints.Builder()
        // Bounds become start-of-day millis in the default zone.
        config.from?.let { constraintBuilder.setStart(it.toDateTimeAtStartOfDay().millis) }
        config.to?.let { constraintBuilder.setEnd(it.toDateTimeAtStartOfDay().millis) }
        config.validator?.let { constraintBuilder.setValidator(it) }
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(date.millis)
            .setCalendarConstraints(constraintBuilder.build())
            .setTheme(StyleIds.OA_DatePicker)
            .setPickerType(CalendarSelector.DAY)
            .build()
        picker.addOnPositiveButtonClickListener {
            callback?.invoke(copyDateFromMillis(date, it))
        }
        picker.show(fragmentManager, "datePicker")
    }

    fun showDateRangePicker(
        dateFrom: DateTime?,
        dateTo: DateTime?,
        config: PickerConfig.DateRangeConfig,
        callback: ((DateTime?, DateTime?) -> Unit)?
    ) {
        if (fragmentManager.isDestroyed) return
        val constraintBuilder = CalendarConstraints.Builder()
        config.from?.let { constraintBuilder.setStart(it.toDateTimeAtStartOfDay().millis) }
        // Unlike the single-date picker, the upper bound goes through endOfDay rather than start
        // of day.
        config.to?.let { constraintBuilder.setEnd(it.endOfDay().millis) }
        config.validator?.let { constraintBuilder.setValidator(it) }
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(Pair(dateFrom?.millis, dateTo?.millis))
            .setCalendarConstraints(constraintBuilder.build())
            .setTheme(StyleIds.OA_DatePicker)
            .setPickerType(CalendarSelector.DAY)
            .build()
        picker.addOnPositiveButtonClickListener {
            // The start is the first millisecond of the chosen start day; the end is the next
            // day's start minus 1 ms, i.e. the last millisecond of the chosen end day
            // (23:59:59.999), both in the default zone.
            callback?.invoke(
                LocalDate(it.first, DateTimeZone.UTC).toDateTimeAtStartOfDay(),
                LocalDate(it.second, DateTimeZone.UTC).plusDays(1).toDateTimeAtStartOfDay()
                    .minusMillis(1)
            )
        }
        // Dismissing the dialog reports null for both ends.
        picker.addOnDismissListener { callback?.invoke(null, null) }
        picker.show(fragmentManager, "datePicker")
    }

    fun showMonthPicker(
        date: DateTime,
        config: PickerConfig.MonthConfig,
        callback: ((YearMonth) -> Unit)?
    ) {
        if (fragmentManager.isDestroyed) return
        val constraintBuilder = CalendarConstraints.Builder()
        config.from?.let { constraintBuilder.setStart(it.startOfMonth().millis) }
        config.to?.let { constraintBuilder.setEnd(it.startOfMonth().millis) }
        config.validator?.let { constraintBuilder.setValidator(it) }
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(date.millis)
            .setCalendarConstraints(constraintBuilder.build())
            .setTheme(StyleIds.OA_DatePicker)
            .setPickerType(CalendarSelector.MONTH)
            .build()
        picker.addOnPositiveButtonClickListener {
            // Only the year and month of the UTC selection are kept; the day is dropped.
            callback?.invoke(it.toYearMonth())
        }
        picker.show(fragmentManager, "datePicker")
    }

    fun showTimePicker(date: DateTime, callback: ((DateTime) -> Unit)?) {
        if (fragmentManager.isDestroyed) return
        // Opens at the date's hour and minute, with a 12- or 24-hour clock according to
        // dateTimeManager.
        val picker = MaterialTimePicker.Builder()
            .setHour(date.hourOfDay)
            .setMinute(date.minuteOfHour)
            .setTimeFormat(
                if (dateTimeManager.is24HourFormat()) TimeFormat.CLOCK_24H
                else TimeFormat.CLOCK_12H
            )
            .setTheme(StyleIds.OA_TimePicker)
            .build()
        picker.addOnPositiveButtonClickListener {
            callback?.invoke(combineDateAndTime(date, picker.hour, picker.minute))
        }
        picker.show(fragmentManager, "timePicker")
    }

    /**
     * Swaps hour and minute into the date's local date-time and converts back in the default zone.
     * localDateTime is reassigned before toDateTime() so that the catch checks the newly picked
     * time. If clocks jump from 02:00 to 03:00 and 02:30 is picked, the conversion throws, the gap
     * check passes, and 03:30 is returned; any other failure is rethrown.
     */
    private fun combineDateAndTime(dateTime: DateTime, hour: Int, minutes: Int): DateTime {
        var localDateTime = dateTime.toLocalDateTime()
        return try {
            localDateTime = localDateTime.withMinuteOfHour(minutes).withHourOfDay(hour)
            localDateTime.toDateTime()
        } catch (e: Exception) {
            // The chosen time falls into a DST gap, so move it past the gap.
            if (dateTime.zone.isLocalDateTimeGap(localDateTime)) {
                localDateTime.plusHours(1).toDateTime()
            } else throw e
        }
    }

    /**
     * Reads the millis in UTC, matching the UTC midnights the picker returns.
     */
    private fun Long.toYearMonth() =
        LocalDate(this, DateTimeZone.UTC).let { YearMonth(it.year, it.monthOfYear) }

    companion object;

    /**
     * One config per picker kind, each with its own validator type; a null from or to leaves that
     * side of the calendar unbounded.
     */
    sealed class PickerConfig {
        data class DateConfig(
            val validator: CalendarConstraints.DateValidator? = null,
            val from: LocalDate? = null,
            val to: LocalDate? = null
        ) : PickerConfig()

        data class MonthConfig(
            val validator: CalendarConstraints.MonthValidator? = null,
            val from: YearMonth? = null,
            val to: YearMonth? = null
        ) : PickerConfig()

        data class DateRangeConfig(
            val validator: CalendarConstraints.Validator? = null,
            val from: LocalDate? = null,
            val to: LocalDate? = null
        ) : PickerConfig()
    }
}
