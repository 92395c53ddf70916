package com.melneren.oneapp.ui.tallatra.export

import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import app.util4.AnalyticsTracker
import app.binding2.ImageViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.gkemon.xmltopdf.PdfGeneratorListener
import com.gkemon.xmltopdf.custom.OAPdfGenerator
import com.gkemon.xmltopdf.model.FailureResponse
import com.gkemon.xmltopdf.model.SuccessResponse
import app.tallevik.TalleVikProvider
import app.datetime.DateFormatter
import app.context.CoroutineDispatchers
import app.res.DrawableIds
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources3.StringResourceIds
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.text.OATextView
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripReport
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.UnitType
import oneapp.utils.extensions.dpToPxInt
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.dash
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.space
import org.joda.time.DateTime
import app.resources.LayoutIds
import app.resources.ViewIds
import app.strings.StringResolver
import app.geo.TimeZoneResolver
import app.trip.format.formatDate
import app.trip.format.formatTimeAndOffset
import jalnonia.TripReportSummary
import jalnonia.containsCategory
import jalnonia.hasCategory
import jalnonia.hasDistance
import app.units.UnitFormatter

/**
 * A responsible for creating export trips report in PDF format.
 *
 * @param dateTimeManager the manager which provide date time formatted to string.
 * @param timeZoneMapManager the manager which provide formatted time zone by offset.
 * @param valuesBasedOnUnitTypeManager the manager which format numeric
 *     klm distance to miles for Imperial unit type and fuel consumption to economy value.
 * @param talleVikProvider the provider which provides countries for application.
 * @param stringProvider containing all texts needed for the report as localized values.
 * @param contextProvider the provider of the coroutine context used for the work.
 */
internal class TallaTraPdfReportCreator(
    private val dateTimeManager: DateFormatter,
    private val timeZoneMapManager: TimeZoneResolver,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers
) : ReportCreator {

    companion object {}

    private val coroutineScope = CoroutineScope(contextProvider.defaultContext)

    /**
     * The pending Glide image download, kept so that it can be cancelled.
     */
    private var imageFuture: FutureTarget<Bitmap>? = null
    private var listener: ReportListener? = null

    /**
     * Downloads bitmap image from [imageUrl].
     * @param imageUrl the image url to download.
     * @param context the core activity of type [ComponentActivity].
     * @return bitmap data from the URL, null if the URL contains no data or the download fails.
     */
    private fun downloadBitmap(
        context: ComponentActivity,
        imageUrl: String
    ): Bitmap? {
        return try {
            // get() below blocks until the download ends, so this runs under withContext on the
            // default dispatcher. The future is kept in a field so generate's error path and
            // shareReport can cancel it. A context that is not a FragmentActivity fails the cast,
            // which is caught here and yields null.
            imageFuture = Glide.with(context as FragmentActivity)
                .asBitmap()
                .load(imageUrl)
                .submit()

            return imageFuture?.get()
        } catch (e: Throwable) {
            // Every failure, including cancellation through imageFuture, ends as a null image, so
            // the report is still built without the vehicle picture.
            logThrowable(TallaTraPdfReportCreator::class.java, e)
            null
        }
    }

    /**
     * Downloads bitmap image asynchronously from [imageUrl].
     * @param imageUrl the image url to download.
     * @param context the core activity of type [ComponentActivity].
     * @return bitmap data from the URL, null if the URL contains no data.
     */
    private suspend fun downloadBitmapOperation(
        imageUrl: String,
        context: ComponentActivity
    ): Bitmap? {
        return withContext(contextProvider.defaultContext) {
            downloadBitmap(context, imageUrl)
        }
    }

    /**
     * Invokes library for generation Pdf data.
     * @param pages the list of page templates.
     * @param context the core activity of type [ComponentActivity].
     * @param vin the vehicle vin number.
     * @param from the start date time of range interval.
     * @param to the end date time of range interval.
     */
    private fun generatePdf(
        context: ComponentActivity, pages: List<View>, vin: String, from: DateTime?, to: DateTime?
    ) {
        OAPdfGenerator.a()
            .b(context)
            .a()
            .e(pages)
            .d(buildFileName(vin, from, to))
            .f(OAPdfGenerator.ActionAfterPDFGeneration.OPEN)
            .c(object : PdfGeneratorListener() {
                override fun onFailure(failureResponse: FailureResponse?) {
                    super.onFailure(failureResponse)
                    // The failure payload may be null, and then null is passed on to the listener.
                    listener?.onFailure(failureResponse?.throwable)
                }

                override fun onFinishPDFGeneration() {
                    listener?.onFinish()
                }

                override fun onStartPDFGeneration() {
                    AnalyticsTracker.onReportGenerationStarted()
                }

                override fun onSuccess(response: SuccessResponse?) {
                    super.onSuccess(response)
                }
            })
    }

    /**
     * Computes table column width.
     * Converts the width given by [computeRowHeight] from dp to pixels.
     * @param context  the core activity of type [ComponentActivity].
     * @param trips the list of selected [TripReport].
     */
    private fun computeTableColumnWidth(
        context: ComponentActivity,
        trips: List<TripReport>
    ): Int {
        return context.dpToPxInt(computeRowHeight(trips))
    }

    /**
     * Computes section width based on content visibility.
     *
     * @param trips the list of selected [TripReport].
     */
    @VisibleForTesting
    fun computeRowHeight(trips: List<TripReport>): Int {
        // Branch order matters because the first case needs both columns and must be checked
        // before either single case. Each optional column that is shown narrows the departure and
        // destination columns: 260 dp with distance and category columns, 290 dp with distance
        // only, 335 dp with category only, 360 dp with neither.
        return when {
            trips.hasDistance() && trips.hasCategory() -> 260
            trips.hasDistance() -> 290
            trips.hasCategory() -> 335
            else -> 360
        }
    }

    /**
     * Reverts the system font scale applied to the text size.
     */
    fun OATextView.applyFontScaleToText() {
        val configuration = resources.configuration
        if (configuration.fontScale != 1f) {
            // Dividing by the system font scale keeps PDF text at its layout size whatever the
            // device setting. For example, 26 px at scale 1.3 becomes 20 px. It divides the
            // current size, so it must run once per view: a second call would shrink the text
            // again.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize / configuration.fontScale)
        }
    }

    /**
     * Calculates page chunks (first and full).
     *
     * @return the chunk sizes.
     */
    private fun pageChunkSizes(): Pair<Int, Int> {
        // The first page holds fewer rows because it also carries the summary block.
        val firstPartitionCapacity = 10
        val fullPagePartitionCapacity = 12
        return Pair(first = firstPartitionCapacity, second = fullPagePartitionCapacity)
    }

    /**
     * Splits a list into several being mindful of first and full page capacity.
     *
     * @param trips the list of selected [TripReport].
     * @return its partitions.
     */
    @VisibleForTesting
    fun splitTripsIntoPages(trips: List<TripReport>): List<List<TripReport>> {
        val partitions = mutableListOf<List<TripReport>>()
        val capacities = pageChunkSizes()

        // min keeps the first page valid for short lists. With 4 trips the first page holds all 4,
        // and with no trips it is an empty list, so there is always one page with the summary and
        // header.
        partitions.add(trips.subList(0, min(capacities.first, trips.size)))

        return when (trips.size > capacities.first) {
            // After the first 10 trips the rest fill pages of 12, with the last page holding the
            // remainder. For example, 25 trips split as 10, 12 and 3, giving three pages, while
            // exactly 10 trips stay on one page.
            true -> partitions + trips.subList(capacities.first, trips.size).chunked(capacities.second)
            else -> partitions
        }
    }

    /**
     * Creates a page footer showing the page number.
     *
     * @param context the core activity of type [ComponentActivity].
     * @param currentPage the current page number.
     * @param pageCount total number of pages.
     *
     * @return the created layout representation.
     */
    private fun createFooter(context: ComponentActivity, currentPage: Int, pageCount: Int): View {
        val footerView = LayoutInflater.from(context)
            .inflate(LayoutIds.da_trips_pdf_report_footer_layout, null, false)
        val footerPage: OATextView = footerView.findViewById(ViewIds.footer_page)
        footerPage.applyFontScaleToText()
        footerPage.text = "$currentPage${String.space}/${String.space}$pageCount"

        return footerView
    }

    /**
     * Creates the table header.
     *
     * @param context the core activity of type [ComponentActivity].
     * @param trips the list of selected [TripReport] used to decide which columns are shown.
     * @return the created header view.
     */
    private fun createTableHeader(context: ComponentActivity, trips: List<TripReport>): View {
        // Creating table header cells (and hiding them later if necessary)
        val headerView = LayoutInflater.from(context)
            .inflate(LayoutIds.da_trips_pdf_report_header_layout, null, false)
        val headerCategory: OATextView = headerView.findViewById(ViewIds.header_category)
        val headerFuel: OATextView = headerView.findViewById(ViewIds.header_fuel)
        val headerDeparture: OATextView = headerView.findViewById(ViewIds.header_departure)
        val headerDestination: OATextView = headerView.findViewById(ViewIds.header_destination)
        val headerDistance: OATextView = headerView.findViewById(ViewIds.header_distance)

        // Setting texts to the table header cells
        headerDeparture.text = stringProvider.getLabel(StringResourceIds.drivepulse_departure)
        headerDestination.text = stringProvider.getLabel(StringResourceIds.drivepulse_destination)

        val columnWidth = computeTableColumnWidth(context, trips)
        headerDeparture.width = columnWidth
        headerDestination.width = columnWidth
        headerDistance.text = stringProvider.getLabel(StringResourceIds.drivepulse_distance_driven_label)

        // The header label depends on the unit type, but row values are always handed to the
        // formatter as litres per 100 km, which is expected to convert them.
        headerFuel.text = if (talleVikProvider.current.unitType == UnitType.IMPERIAL) {
            stringProvider.getLabel(StringResourceIds.drivepulse_fuel_economy_label)
        } else {
            stringProvider.getLabel(StringResourceIds.drivepulse_fuel_consumption_label)
        }

        // Hiding optional header cells if necessary
        headerFuel.visibility = when (trips.hasDistance()) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        headerCategory.visibility = when (trips.hasCategory()) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        return headerView
    }

    /**
     * Creates a summary layout representation.
     *
     * @param context the core activity of type [ComponentActivity].
     * @param summary the report summary representation.
     * @param trips the list of selected [TripReport] for possible visibility computations.
     * @param carImage the vehicle image, if it was downloaded.
     * @return the created summary layout representation.
     */
    private fun createSummary(
        context: ComponentActivity,
        summary: TripReportSummary?,
        trips: List<TripReport>,
        carImage: Bitmap?
    ): View {
        val summaryView = LayoutInflater.from(context)
            .inflate(LayoutIds.da_trips_pdf_report_summary_layout, null, false)

        val title: OATextView = summaryView.findViewById(ViewIds.summary_title)
        val name: OATextView = summaryView.findViewById(ViewIds.summary_vehicle_name)
        val vin: OATextView = summaryView.findViewById(ViewIds.summary_vin)
        val date: OATextView = summaryView.findViewById(ViewIds.summary_range)
        val image: OAImageView = summaryView.findViewById(ViewIds.summary_image)

        val distanceLabel: OATextView = summaryView.findViewById(ViewIds.summary_distance_label)
        val personalLabel: OATextView = summaryView.findViewById(ViewIds.summary_personal_label)
        val businessLabel: OATextView = summaryView.findViewById(ViewIds.summary_business_label)

        val totalDistance: OATextView = summaryView.findViewById(ViewIds.summary_distance)
        val personalDistance: OATextView = summaryView.findViewById(ViewIds.summary_personal_distance)
        val businessDistance: OATextView = summaryView.findViewById(ViewIds.summary_business_distance)

        title.text = stringProvider.getLabel(StringResourceIds.drivepulse_export_title)
        title.applyFontScaleToText()

        distanceLabel.text = stringProvider.getLabel(StringResourceIds.drivepulse_distance_driven_label)
        distanceLabel.applyFontScaleToText()

        personalLabel.text = stringProvider.getLabel(StringResourceIds.drivepulse_trip_category_personal)
        personalLabel.applyFontScaleToText()

        businessLabel.text = stringProvider.getLabel(StringResourceIds.drivepulse_trip_category_business)
        businessLabel.applyFontScaleToText()

        name.text = summary?.name.orEmpty()
        name.applyFontScaleToText()

        vin.text = summary?.vin
        vin.applyFontScaleToText()

        safeLet(summary?.from, summary?.to) { from: DateTime, to: DateTime ->
            val separator = String.space + String.dash + String.space
            date.text = dateTimeManager.formatDate(from.toDate(), from.zone) + separator + dateTimeManager.formatDate(to.toDate(), to.zone)
            date.applyFontScaleToText()
        }

        // With no downloaded image, the image view keeps whatever the layout defines.
        carImage?.let { image.setImageBitmap(carImage) }

        totalDistance.text = valuesBasedOnUnitTypeManager
            .getDistance(summary?.totalDistance?.value.orZero(), DistanceUnit.KM)
        totalDistance.applyFontScaleToText()

        // Each category's label and total are shown only when categories exist and at least one
        // trip has that category.
        val isPersonalVisible = trips.hasCategory() && trips.containsCategory(TripCategory.PERSONAL)

        personalLabel.visibility = when (isPersonalVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        personalDistance.visibility = when (isPersonalVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        val isBusinessVisible = trips.hasCategory() && trips.containsCategory(TripCategory.BUSINESS)

        businessLabel.visibility = when (isBusinessVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        businessDistance.visibility = when (isBusinessVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // Trips without a distance add 0. Sums are in kilometres before formatting.
        personalDistance.text = valuesBasedOnUnitTypeManager
            .getDistance(trips.filter { trip -> trip.category == TripCategory.PERSONAL }
                .sumOf { trip -> trip.distance.orZero() }, DistanceUnit.KM)
        personalDistance.applyFontScaleToText()

        businessDistance.text = valuesBasedOnUnitTypeManager
            .getDistance(trips.filter { trip -> trip.category == TripCategory.BUSINESS }
                .sumOf { trip -> trip.distance.orZero() }, DistanceUnit.KM)
        businessDistance.applyFontScaleToText()

        return summaryView
    }

    /**
     * Creates list of pages (layouts) with report data.
     *
     * @param context the core activity of type [ComponentActivity].
     * @param summary the summary report data.
     * @param trips the list of selected [TripReport].
     * @param carImage the vehicle image shown in the summary, if it was downloaded.
     * @return the list of layouts filled with data (see [View]).
     */
    private fun createPages(
        context: ComponentActivity, summary: TripReportSummary?, trips: List<TripReport>, carImage: Bitmap?
    ): List<View> {

        val pages: MutableList<View> = mutableListOf()
        val partitions = splitTripsIntoPages(trips)

        partitions.apply {
            forEachIndexed { index, partition ->
                val page = index + 1
                val template = LayoutInflater.from(context)
                    .inflate(LayoutIds.da_trips_pdf_report_layout, null, false)
                val tableLayout = template.findViewById<LinearLayoutCompat>(ViewIds.layout_container)

                // Creating summary if current page is the first page
                if (index == 0)
                    // The summary appears only on the first page and is built from all trips, not
                    // just this page's partition.
                    tableLayout.addView(createSummary(context, summary, trips, carImage))

                // Creating table header
                tableLayout.addView(createTableHeader(context, trips))

                // Creating table body
                partition.forEach { trip ->
                    val rowView = LayoutInflater.from(context)
                        .inflate(LayoutIds.da_trips_pdf_report_row_layout, null, false)

                    val departure = rowView.findViewById<OATextView>(ViewIds.departure)
                    val departureTime = rowView.findViewById<OATextView>(ViewIds.departure_time)
                    val destination = rowView.findViewById<OATextView>(ViewIds.destination)
                    val destinationTime = rowView.findViewById<OATextView>(ViewIds.destination_time)
                    val distanceDriven = rowView.findViewById<OATextView>(ViewIds.distance_driven)
                    val fuelConsumption = rowView.findViewById<OATextView>(ViewIds.fuel_consumption)
                    val categoryImage = rowView.findViewById<OAImageView>(ViewIds.category)
                    val categoryView = rowView.findViewById<FrameLayout>(ViewIds.category_container)

                    // Setting cells values

                    // Departure
                    departure.text = trip.departure.address ?: trip.departure.location.format()
                    // The same width is recomputed for every row from the full trip list, so all
                    // rows and the header share one column width.
                    departure.width = computeTableColumnWidth(context, trips)
                    departure.applyFontScaleToText()

                    val departureDateTime = trip.departure.toTripItem()
                    if (departureDateTime != null) {
                        departureTime.applyFontScaleToText()
                        departureTime.text = departureDateTime.formatTimeAndOffset(
                            timeZoneMapManager, dateTimeManager
                        )
                    }

                    // Destination
                    destination.text = trip.destination.address ?: trip.destination.location.format()
                    destination.width = computeTableColumnWidth(context, trips)
                    destination.applyFontScaleToText()

                    val destinationDateTime = trip.destination.toTripItem()
                    if (destinationDateTime != null) {
                        destinationTime.applyFontScaleToText()
                        destinationTime.text = destinationDateTime.formatTimeAndOffset(
                            timeZoneMapManager, dateTimeManager
                        )
                    }

                    // Distance
                    distanceDriven.text = valuesBasedOnUnitTypeManager.getDistance(
                        trip.distance.orZero(), DistanceUnit.KM
                    )
                    distanceDriven.applyFontScaleToText()

                    // Consumption
                    fuelConsumption.visibility = when (trips.hasDistance()) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }

                    fuelConsumption.text = valuesBasedOnUnitTypeManager.getConsumption(
                        trip.fuelConsumption ?: 0.0,
                        ConsumptionUnit.L_PER_100KM
                    )
                    fuelConsumption.applyFontScaleToText()

                    // Category
                    categoryView.visibility = when (trips.hasCategory()) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }

                    // Hiding if there is no data
                    trip.category?.let { tripCategory ->
                        val category = when (tripCategory) {
                            TripCategory.PERSONAL -> DrawableIds.oa_ic_user
                            TripCategory.BUSINESS -> DrawableIds.oa_ic_work_dashboard
                        }

                        with(ImageViewBindings) { categoryImage.bindSrcCompat(category) }
                    } ?: run { categoryImage.visibility = View.GONE }
                    tableLayout.addView(rowView)
                }

                val footerContainer =
                    template.findViewById<LinearLayoutCompat>(ViewIds.layout_footer_container)

                // This spacer, 1250 dp tall, comes before the footer in the footer container,
                // which puts the page number below that height.
                val footerSpace = View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.dpToPxInt(1250)
                    )
                }

                footerContainer.addView(footerSpace)
                // Page numbers start at 1, and the total is the partition count, so the second of
                // three pages shows "2 / 3".
                footerContainer.addView(createFooter(context, page, partitions.size))

                pages.add(template)
            }
        }

        return pages
    }

    override fun generateReport(
        summary: TripReportSummary?,
        trips: List<TripReport>,
        vin: String,
        context: ComponentActivity,
        listener: ReportListener?
    ) {
        // There is one listener field per creator, and the PDF callbacks read it when they fire. A
        // later generate call therefore redirects callbacks from an earlier, still running
        // generation to the new listener.
        this.listener = listener

        coroutineScope.launch {
            try {
                // These steps run in sequence. The image must be downloaded before the pages are
                // built, and all pages must exist before the PDF is generated.
                val image = downloadBitmapOperation(summary?.imageUrl.orEmpty(), context)
                val pages = createPages(context, summary, trips, image)
                generatePdf(context, pages, vin, summary?.from, summary?.to)
            } catch (e: Exception) {
                logThrowable(this::class.java, e)
                // Stops a download that may still be pending when page building or PDF generation
                // throws.
                imageFuture?.cancel(true)
                withContext(contextProvider.mainContext) { listener?.onFailure(null) }
            }
        }
    }

    override fun shareReport(context: ComponentActivity) {
        imageFuture?.cancel(true)
        // A cancelled CoroutineScope stays cancelled, so launches on this creator after this call
        // do not run.
        coroutineScope.cancel()
    }
}
