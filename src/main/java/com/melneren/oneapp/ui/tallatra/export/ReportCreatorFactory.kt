/*
 * Picks a ReportCreator for the chosen FileType, passing on the formatters, resolvers, unit type
 * provider and coroutine dispatchers it holds. Each call builds a new creator instance, so no
 * state is shared between exports.
 */
package com.melneren.oneapp.ui.tallatra.export

import app.context.CoroutineDispatchers
import app.tallevik.TalleVikProvider
import app.datetime.DateFormatter
import app.geo.TimeZoneResolver
import app.strings.StringResolver
import app.units.UnitFormatter
import oneapp.domain.dto.tallatra.FileType

class ReportCreatorFactory(
    private val dateTimeManager: DateFormatter,
    private val timeZoneMapManager: TimeZoneResolver,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers,
) {
    fun createReportCreator(
        fileType: FileType,
    ): ReportCreator = when (fileType) {
        // PDF is the only branch that receives dateTimeManager.
        FileType.PDF -> {
            TallaTraPdfReportCreator(
                dateTimeManager = dateTimeManager,
                timeZoneMapManager = timeZoneMapManager,
                valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager,
                talleVikProvider = talleVikProvider,
                stringProvider = stringProvider,
                contextProvider = contextProvider,
            )
        }

        // EXCEL maps to the CSV creator, which builds its rows with the extension functions in
        // CsvReportKt.
        FileType.EXCEL -> {
            TallaTraCsvReportCreator(
                timeZoneMapManager = timeZoneMapManager,
                valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager,
                talleVikProvider = talleVikProvider,
                stringProvider = stringProvider,
                contextProvider = contextProvider,
            )
        }
    }
}
