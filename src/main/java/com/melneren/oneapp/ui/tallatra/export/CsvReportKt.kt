/*
 * Builds a CSV trip export. buildCsvRows turns each TripReport into one row of quoted fields,
 * prependCsvHeader puts a header line of localized labels in front of the rows, and writeCsv
 * writes the lines to a stream. Header and rows decide their optional fuel and category columns
 * from the same hasDistance and hasCategory checks on the whole trip list, so the two must change
 * together. Both join fields with TallaTraCsvReportCreator.reportTitle and end by deleting one
 * character to drop the trailing one.
 */
package com.melneren.oneapp.ui.tallatra.export

import app.tallevik.TalleVikProvider
import app.geo.TimeZoneResolver
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import jalnonia.hasCategory
import jalnonia.hasDistance
import java.io.OutputStream
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripReport
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.UnitType
import oneapp.utilsnative.extensions.space

fun List<String>.prependCsvHeader(
    trips: List<TripReport>,
    talleVikProvider: TalleVikProvider,
    stringProvider: StringResolver,
): List<String> {
    val headerCreator = StringBuilder()
    // Despite its source, this value is used as the field delimiter. Every header field is
    // followed by it, which is why exactly one trailing character is deleted at the end.
    val lineSeparator = TallaTraCsvReportCreator.reportTitle
    // Departure and destination each get two delimiters. This leaves an unlabeled column for the
    // date that buildCsvRow writes after each address.
    headerCreator.append(stringProvider.getLabel(resId = StringResourceIds.drivepulse_departure))
        .append(lineSeparator)
        .append(lineSeparator)
        .append(stringProvider.getLabel(resId = StringResourceIds.drivepulse_destination))
        .append(lineSeparator)
        .append(lineSeparator)
    // Only the unit label in the header follows the unit type: miles for IMPERIAL and kilometres
    // for any other type.
    if (talleVikProvider.current.unitType == UnitType.IMPERIAL) {
        headerCreator.append(
            "${stringProvider.getLabel(resId = StringResourceIds.drivepulse_distance_driven_label)}${String.space}" +
                    "(${stringProvider.getLabel(resId = StringResourceIds.uom_distance_mile_short)})"
        )
    } else {
        headerCreator.append(
            "${stringProvider.getLabel(resId = StringResourceIds.drivepulse_distance_driven_label)}${String.space}" +
                    "(${stringProvider.getLabel(resId = StringResourceIds.uom_distance_kilometer_short)})"
        )
    }
    headerCreator.append(lineSeparator)
    // This is the same check that sets isFuelEnabled in buildCsvRows. The label is miles per
    // gallon for IMPERIAL and litres per 100 km otherwise.
    if (trips.hasDistance()) {
        if (talleVikProvider.current.unitType == UnitType.IMPERIAL) {
            headerCreator.append(
                "${stringProvider.getLabel(resId = StringResourceIds.drivepulse_fuel_economy_label)}${String.space}" +
                        "(${stringProvider.getLabel(resId = StringResourceIds.uom_economy_mi_per_gal_short)})"
            )
        } else {
            headerCreator.append(
                "${stringProvider.getLabel(resId = StringResourceIds.drivepulse_fuel_consumption_label)}${String.space}" +
                        "(${stringProvider.getLabel(resId = StringResourceIds.uom_economy_l_per_100km_short)})"
            )
        }
        headerCreator.append(lineSeparator)
    }
    if (trips.hasCategory()) {
        headerCreator.append(stringProvider.getLabel(resId = StringResourceIds.drivepulse_trip_category))
            .append(lineSeparator)
    }
    // Removes the trailing separator.
    headerCreator.deleteCharAt(headerCreator.length - 1)
    // Copies the receiver into a new mutable list and inserts the header at index 0, so the list
    // passed in is left unchanged.
    return toMutableList().apply {
        add(index = 0, element = headerCreator.toString())
    }
}

fun TripReport.buildCsvRow(
    timeZoneMapManager: TimeZoneResolver,
    valuesBasedOnUnitTypeManager: UnitFormatter,
    stringProvider: StringResolver,
    isFuelEnabled: Boolean,
    isCategoryEnabled: Boolean,
): String {
    // Each field is wrapped in double quotes and followed by the delimiter. A missing address
    // falls back to the formatted location.
    val csvRowContent = StringBuilder()
    val lineSeparator = TallaTraCsvReportCreator.reportTitle
    csvRowContent.append("\"")
        .append(departure.address ?: departure.location.format())
        .append("\"")
        .append(lineSeparator)
        .append("\"")
        .append(departure.date?.toDateTime(timeZoneMapManager.resolveTimeZone(latLng = departure.location)))
        .append("\"")
        .append(lineSeparator)
        .append("\"")
        .append(destination.address ?: destination.location.format())
        .append("\"")
        .append(lineSeparator)
        .append("\"")
        .append(destination.date?.toDateTime(timeZoneMapManager.resolveTimeZone(latLng = destination.location)))
        .append("\"")
        .append(lineSeparator)
        .run {
            // A null distance writes no value but still writes the delimiter, so the later columns
            // stay in place.
            distance?.let { distance ->
                this.append("\"")
                    .append(valuesBasedOnUnitTypeManager.getDistanceValue(distance, 2, DistanceUnit.KM))
                    .append("\"")
            }
            this.append(lineSeparator)
        }
        .run {
            // When fuel is enabled the separator is always written; the value, formatted to two
            // decimals, only when calculateFuelPer100 returns one.
            this@buildCsvRow.takeIf { isFuelEnabled }
                ?.calculateFuelPer100()?.let { fuelPer100 ->
                    valuesBasedOnUnitTypeManager.getConsumptionWithPrecision(
                        fuelPer100.toDouble(),
                        ConsumptionUnit.L_PER_100KM,
                        2,
                    ).let { formattedString ->
                        this.append("\"")
                            .append(formattedString)
                            .append("\"")
                    }
                }
            if (isFuelEnabled) this.append(lineSeparator)
            this
        }
        .run {
            // If the category flag is set but this trip's category is null, nothing is appended,
            // not even the delimiter. The final deleteCharAt then removes the previous column's
            // delimiter instead.
            this@buildCsvRow.takeIf { isCategoryEnabled }
                ?.category?.let { category ->
                    val categoryTitle = when (category) {
                        TripCategory.PERSONAL -> stringProvider.getLabel(resId = StringResourceIds.drivepulse_trip_category_personal)
                        TripCategory.BUSINESS -> stringProvider.getLabel(resId = StringResourceIds.drivepulse_trip_category_business)
                    }
                    this.append("\"")
                        .append(categoryTitle)
                        .append("\"")
                    this.append(lineSeparator)
                }
            this
        }
        .deleteCharAt(csvRowContent.length - 1)
    return csvRowContent.toString()
}

fun List<TripReport>.buildCsvRows(
    timeZoneMapManager: TimeZoneResolver,
    valuesBasedOnUnitTypeManager: UnitFormatter,
    stringProvider: StringResolver,
): List<String> {
    // Both flags are computed once over the whole list, so every row gets the same optional
    // columns as the header from prependCsvHeader.
    val isFuelEnabled = this.hasDistance()
    val isCategoryEnabled = this.hasCategory()
    return this.map { singleTrip ->
        singleTrip.buildCsvRow(
            timeZoneMapManager = timeZoneMapManager,
            valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager,
            stringProvider = stringProvider,
            isFuelEnabled = isFuelEnabled,
            isCategoryEnabled = isCategoryEnabled,
        )
    }
}

fun OutputStream.writeCsv(lines: List<String>) {
    // bufferedWriter encodes UTF-8 by default, and use closes the writer, which also closes this
    // stream. newLine ends every line, the last one included, with the platform line separator.
    bufferedWriter().use { writer ->
        lines.forEach { line ->
            writer.write(line)
            writer.newLine()
        }
        writer.flush()
    }
}
