package com.melneren.oneapp.extensions

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import oneapp.domain.dto.bases.Day
import app.resources3.StringResourceIds
import ui.segmentedbutton.SegmentedButtonModel

/**
 * Regular mapping for Day to ISO standard
 */
fun Day.toIsoNumber(): Int = when (this) {
    // Numbers match java.time.DayOfWeek.value: Monday is 1 and Sunday is 7.
    Day.MONDAY -> 1
    Day.TUESDAY -> 2
    Day.WEDNESDAY -> 3
    Day.THURSDAY -> 4
    Day.FRIDAY -> 5
    Day.SATURDAY -> 6
    Day.SUNDAY -> 7
}

/**
 * Maps [dayOfWeek] to a segmented button model with the given [id].
 */
@Suppress("MagicNumber")
private fun createWeekdayModel(
    dayOfWeek: DayOfWeek,
    id: Int,
    isPreselected: (Day) -> Boolean
): SegmentedButtonModel = when (dayOfWeek) {
    // The id is the model's position in the row, not the weekday number, and the tag carries the
    // Day.
    DayOfWeek.MONDAY -> SegmentedButtonModel(
        id = id,
        contentResId = StringResourceIds.calendar_monday_short,
        isPreselected = isPreselected(Day.MONDAY),
        tag = Day.MONDAY
    )
    DayOfWeek.TUESDAY -> SegmentedButtonModel(
        id = id,
        contentResId = StringResourceIds.calendar_tuesday_short,
        isPreselected = isPreselected(Day.TUESDAY),
        tag = Day.TUESDAY
    )
    DayOfWeek.WEDNESDAY -> SegmentedButtonModel(
        id = id,
        contentResId = StringResourceIds.calendar_wednesday_short,
        isPreselected = isPreselected(Day.WEDNESDAY),
        tag = Day.WEDNESDAY
    )
    DayOfWeek.THURSDAY -> SegmentedButtonModel(
        id = id,
        contentResId = StringResourceIds.calendar_thursday_short,
        isPreselected = isPreselected(Day.THURSDAY),
        tag = Day.THURSDAY
    )
    DayOfWeek.FRIDAY -> SegmentedButtonModel(
        id = id,
        contentResId = StringResourceIds.calendar_friday_short,
        isPreselected = isPreselected(Day.FRIDAY),
        tag = Day.FRIDAY
    )
    DayOfWeek.SATURDAY -> SegmentedButtonModel(
        id = id,
        contentResId = StringResourceIds.calendar_saturday_short,
        isPreselected = isPreselected(Day.SATURDAY),
        tag = Day.SATURDAY
    )
    DayOfWeek.SUNDAY -> SegmentedButtonModel(
        id = id,
        contentResId = StringResourceIds.calendar_sunday_short,
        isPreselected = isPreselected(Day.SUNDAY),
        tag = Day.SUNDAY
    )
}

/**
 * Creates segmented button models for all days of the week, using the device's default
 * locale if not specified.
 *
 * The models are ordered starting with the first day of the week of [locale]. A day is
 * marked as preselected when it is contained in this list. Without a locale, the week
 * starts on Monday.
 *
 * @param locale The locale used to determine the first day of the week.
 *               Defaults to the device's default locale.
 * @return A [List] of [SegmentedButtonModel] instances, one for each day of the week,
 *         and marked as either preselected or not based on the input list.
 */
fun List<Day?>.toSegmentedButtonModels(
    locale: Locale? = Locale.getDefault()
): List<SegmentedButtonModel> {
    // The default is read at each call, so only an explicit null reaches the fixed Monday-first
    // list below, whose ids run 1..7 from Monday.
    return locale?.let {
        // WeekFields gives the locale's first day as a DayOfWeek with ISO value 1..7, so it can be
        // compared with each day's value below.
        val firstDayOfWeek = WeekFields.of(it).firstDayOfWeek.value
        val daysOfWeek = DayOfWeek.values()
        // Sort key is the day's offset from the first day, in 0..6. Example with a Sunday-first
        // locale (firstDayOfWeek = 7): Sunday 7 -> 0, Monday 1 -> 1 + 7 - 7 = 1, Saturday 6 -> 6 +
        // 7 - 7 = 6.
        daysOfWeek.sortedBy { dayOfWeek ->
            val currentDay = dayOfWeek.value
            // Days before the first day wrap around by adding the week length, which keeps every
            // key non-negative.
            if (currentDay >= firstDayOfWeek) currentDay - firstDayOfWeek
            else currentDay + daysOfWeek.size - firstDayOfWeek
        }.mapIndexed { index, dayOfWeek ->
            createWeekdayModel(dayOfWeek, index + 1) { this.contains(it) }
        }.toList()
    } ?: listOf(
        SegmentedButtonModel(
            id = 1,
            contentResId = StringResourceIds.calendar_monday_short,
            isPreselected = this.contains(Day.MONDAY),
            tag = Day.MONDAY
        ),
        SegmentedButtonModel(
            id = 2,
            contentResId = StringResourceIds.calendar_tuesday_short,
            isPreselected = this.contains(Day.TUESDAY),
            tag = Day.TUESDAY
        ),
        SegmentedButtonModel(
            id = 3,
            contentResId = StringResourceIds.calendar_wednesday_short,
            isPreselected = this.contains(Day.WEDNESDAY),
            tag = Day.WEDNESDAY
        ),
        SegmentedButtonModel(
            id = 4,
            contentResId = StringResourceIds.calendar_thursday_short,
            isPreselected = this.contains(Day.THURSDAY),
            tag = Day.THURSDAY
        ),
        SegmentedButtonModel(
            id = 5,
            contentResId = StringResourceIds.calendar_friday_short,
            isPreselected = this.contains(Day.FRIDAY),
            tag = Day.FRIDAY
        ),
        SegmentedButtonModel(
            id = 6,
            contentResId = StringResourceIds.calendar_saturday_short,
            isPreselected = this.contains(Day.SATURDAY),
            tag = Day.SATURDAY
        ),
        SegmentedButtonModel(
            id = 7,
            contentResId = StringResourceIds.calendar_sunday_short,
            isPreselected = this.contains(Day.SUNDAY),
            tag = Day.SUNDAY
        )
    )
}
