/*
 * Turns a list of trip reports into CSV rows, writes them to a file in the activity's cache
 * directory on a background coroutine, and then opens a share intent for that file. generateReport
 * stores the listener and builds the rows synchronously. It names the file from the VIN and the
 * summary's range, then launches the write. The outcome reaches the listener on the main context:
 * onFailure on an IOException, otherwise onFinish followed by sharing. All writes run in one
 * per-instance scope, which shareReport cancels.
 */
package com.melneren.oneapp.ui.tallatra.export

import androidx.activity.ComponentActivity
import app.tallevik.TalleVikProvider
import app.context.CoroutineDispatchers
import jalnonia.TripReportSummary
import app.geo.TimeZoneResolver
import app.intents.IntentLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oneapp.domain.dto.tallatra.TripReport
import oneapp.utilsnative.extensions.comma
import app.strings.StringResolver
import app.units.UnitFormatter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

/**
 * Creator for TallaTra Report
 *
 * @param timeZoneMapManager [TimeZoneResolver] for resolving time zones
 * @param valuesBasedOnUnitTypeManager [UnitFormatter] for values based on the unit type
 */
class TallaTraCsvReportCreator(
    private val timeZoneMapManager: TimeZoneResolver,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers
) : ReportCreator {

    /**
     * Created once per instance; every write launched by prepareFile runs as a child of this
     * scope.
     */
    private val coroutineScope = CoroutineScope(contextProvider.defaultContext)
    /**
     * Overwritten by each generateReport call and read only when a write ends, so a newer call
     * redirects the result of an earlier write still running.
     */
    private var listener: ReportListener? = null

    override fun generateReport(
        summary: TripReportSummary?,
        trips: List<TripReport>,
        vin: String,
        context: ComponentActivity,
        listener: ReportListener?
    ) {
        this.listener = listener

        // Rows are built on the calling thread before any coroutine starts; only the file work is
        // moved off it.
        val csvRows = buildRows(trips)
        // A null summary passes null for both range ends.
        val fileName = buildFileName(vin, summary?.from, summary?.to)

        prepareFile(context, csvRows, fileName)
    }

    override fun shareReport(context: ComponentActivity) {
        // Cancelling the shared scope also means any later launch from this instance is cancelled
        // before its body runs, so no further file is written.
        coroutineScope.cancel()
    }

    /**
     * Formats the trips into data rows first, then hands those rows and the trips to
     * prependCsvHeader, which builds the header from the trip list.
     */
    fun buildRows(trips: List<TripReport>): List<String> {
        val csvRows = trips.buildCsvRows(
            timeZoneMapManager,
            valuesBasedOnUnitTypeManager,
            stringProvider
        )

        return csvRows.prependCsvHeader(
            trips = trips,
            talleVikProvider,
            stringProvider
        )
    }

    private fun prepareFile(
        context: ComponentActivity,
        rows: List<String>,
        fileName: String
    ) {
        coroutineScope.launch {
            withContext(contextProvider.defaultContext) {
                // An existing file with the same name in the cache directory is truncated when the
                // streams are opened.
                val file = File(context.cacheDir, "$fileName.csv")
                try {
                    val fw = FileWriter(file)
                    val fos = FileOutputStream(file)

                    fos.writeCsv(rows)
                    fw.close()
                } catch (e: IOException) {
                    // The failure is delivered on the main context, and the return skips the
                    // finish and share step below.
                    withContext(contextProvider.mainContext) {
                        listener?.onFailure(e)
                    }
                    return@withContext
                }

                // onFinish is called before the share intent is launched, and both run on the main
                // context.
                withContext(contextProvider.mainContext) {
                    listener?.onFinish()
                    IntentLauncher.shareCsv(context, file)
                }
            }
        }
    }

    companion object {
        val reportTitle = String.comma
    }
}
