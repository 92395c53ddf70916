/*
 * Converts search metadata between the public common models and the internal bindgen models, in
 * both directions. Opening hours are the only case that branches. Each fixed mode maps to its
 * counterpart with an empty period list, and scheduled hours carry their periods converted one by
 * one. Week days travel as raw byte codes, which weekDayFromCode resolves back. Converting toward
 * common returns null for a scheduled value that has no periods. Converting toward bindgen throws
 * on an OpenHours subtype it does not know.
 */
package app.search

import log.logWarning
import com.mapbox.search.common.metadata.ImageInfo as CommonImageInfo
import com.mapbox.search.common.metadata.OpenHours as CommonOpenHours
import com.mapbox.search.common.metadata.OpenPeriod as CommonOpenPeriod
import com.mapbox.search.common.metadata.ParkingData as CommonParkingData
import com.mapbox.search.common.metadata.WeekDay
import com.mapbox.search.common.metadata.WeekTimestamp
import com.mapbox.search.internal.bindgen.ImageInfo as BindgenImageInfo
import com.mapbox.search.internal.bindgen.OpenHours as BindgenOpenHours
import com.mapbox.search.internal.bindgen.OpenMode
import com.mapbox.search.internal.bindgen.OpenPeriod as BindgenOpenPeriod
import com.mapbox.search.internal.bindgen.ParkingData as BindgenParkingData

internal fun CommonImageInfo.toBindgenImageInfo(): BindgenImageInfo =
    BindgenImageInfo(
        b(),
        c(),
        a()
    )

/**
 * The three singleton states each get an empty period list, and Scheduled converts every period in
 * order. Any other subclass reaches error(), which throws IllegalStateException.
 */
internal fun CommonOpenHours.toBindgenOpenHours(): BindgenOpenHours {
    return when (this) {
        CommonOpenHours.AlwaysOpen -> BindgenOpenHours(
            OpenMode.ALWAYS_OPEN,
            emptyList()
        )
        CommonOpenHours.TemporaryClosed -> BindgenOpenHours(
            OpenMode.TEMPORARILY_CLOSED,
            emptyList()
        )
        CommonOpenHours.PermanentlyClosed -> BindgenOpenHours(
            OpenMode.PERMANENTLY_CLOSED,
            emptyList()
        )
        is CommonOpenHours.Scheduled -> BindgenOpenHours(
            OpenMode.SCHEDULED,
            a().map { it.toBindgenOpenPeriod() }
        )
        // Anonymous classes have no simple name, so their full name is used instead
        else -> error("Unknown OpenHours subclass: ${this::class.java.let { if (it.isAnonymousClass) it.name else it.simpleName }}.")
    }
}

/**
 * Flattens the period into six constructor arguments. For b() and then a(), it passes the day's
 * internalRawCode followed by two values narrowed with toByte. This is the same order that
 * toCommonOpenPeriod reads back as the open fields and then the closed fields.
 */
internal fun CommonOpenPeriod.toBindgenOpenPeriod(): BindgenOpenPeriod =
    BindgenOpenPeriod(
        b().a().internalRawCode,
        b().b().toByte(),
        b().c().toByte(),
        a().a().internalRawCode,
        a().b().toByte(),
        a().c().toByte()
    )

fun CommonParkingData.toBindgenParkingData(): BindgenParkingData =
    BindgenParkingData(
        b(),
        a()
    )

fun BindgenImageInfo.toCommonImageInfo(): CommonImageInfo = CommonImageInfo(
    url = url,
    width = width,
    height = height
)

/**
 * Modes other than SCHEDULED ignore the period list entirely. Null is returned only for a
 * SCHEDULED value whose periods are empty.
 */
fun BindgenOpenHours.toCommonOpenHours(): CommonOpenHours? {
    return when (mode) {
        OpenMode.ALWAYS_OPEN -> CommonOpenHours.AlwaysOpen
        OpenMode.TEMPORARILY_CLOSED -> CommonOpenHours.TemporaryClosed
        OpenMode.PERMANENTLY_CLOSED -> CommonOpenHours.PermanentlyClosed
        OpenMode.SCHEDULED -> {
            val commonPeriods: List<CommonOpenPeriod> = periods.map { it.toCommonOpenPeriod() }
            // An empty schedule is logged as a warning and dropped as null, rather than being
            // built as a Scheduled with no periods.
            if (commonPeriods.isEmpty()) {
                IllegalStateException("CoreOpenHours type is SCHEDULED, but periods is empty", null)
                logWarning("CoreOpenHours type is SCHEDULED, but periods is empty")
                null
            } else {
                CommonOpenHours.Scheduled(commonPeriods)
            }
        }
    }
}

/**
 * Hours and minutes widen from Byte to Int. For example, openD 1, openH 9 and openM 30 give a
 * start at the WeekDay whose raw code is 1, at 9:30. A day code that matches no WeekDay makes
 * weekDayFromCode throw, which aborts the whole conversion.
 */
fun BindgenOpenPeriod.toCommonOpenPeriod(): CommonOpenPeriod = CommonOpenPeriod(
    start = WeekTimestamp(
        day = weekDayFromCode(openD),
        hour = openH.toInt(),
        minute = openM.toInt()
    ),
    end = WeekTimestamp(
        day = weekDayFromCode(closedD),
        hour = closedH.toInt(),
        minute = closedM.toInt()
    )
)

fun BindgenParkingData.toCommonParkingData(): CommonParkingData = CommonParkingData(
    capacity = capacity,
    forDisabilities = forDisabilities
)

/**
 * Scans all WeekDay values for an equal internalRawCode and returns the first match. When nothing
 * matches, it throws IllegalArgumentException naming the code.
 */
fun weekDayFromCode(dayCode: Byte): WeekDay {
    return WeekDay.values().firstOrNull { it.internalRawCode == dayCode }
        ?: throw IllegalArgumentException("Unknown day code (=$dayCode) from Core SDK.")
}
