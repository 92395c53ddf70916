/*
 * Holds the state of the trip export screen: observable flags for category, file type and date
 * range, the chosen dates, and flows that carry a requested date range and a finished PDF or Excel
 * report. open sets PDF and all trips as defaults and loads the trip report once. setDateRange and
 * the select methods then change the flags. clearFilters logs an analytics click, shows loading
 * and asks the use case to export with the current dates, file type and category. The loadTrips
 * subscription turns report states into ReportData for the PDF or Excel flow, depending on which
 * type flag is set.
 */
package com.melneren.oneapp.ui.tallatra.export

import analytics.AnalyticsEventData
import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.errorlog.logErrors
import com.melneren.oneapp.base.vm.UIViewModel
import bratenia.TripExportUseCase
import bratenia.TripReport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.ReportFileType
import oneapp.analytics.utils.TripCategoryType
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.isTrue
import org.joda.time.DateTime
import org.joda.time.Days
import app.resources3.StringResourceIds
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil

class TallaTraExportVM(
    private val contextProvider: CoroutineDispatchers,
    private val dateTimeManager: DateFormatter,
    private val getTripsForReportUC: TripExportUseCase,
) : UIViewModel(), ExportViewModel {

    /**
     * Each private flag is exposed through an interface property below, and several property names
     * differ from the field they return. resolveFileType, resolveTripCategory and buildFileName
     * read the flags through those properties.
     */
    private val fromDateText = ObservableFieldKt<String>(String.empty)
    private val toDateText = ObservableFieldKt<String>(String.empty)
    private val tripCategoryEnabled = ObservableBoolean()
    private val allTripsEnabled = ObservableBoolean(false)
    private val personalSelected = ObservableBoolean(false)
    private val businessSelected = ObservableBoolean(false)
    private val pdfSelected = ObservableBoolean(false)
    private val excelSelected = ObservableBoolean(false)
    private val dateRangeSelected = ObservableBoolean(false)

    /**
     * Both stay null until setDateRange gets a non-null value for them, and startExport,
     * clearFilters and buildFileName read them as they are.
     */
    private val selectedFrom = AtomicReference<DateTime>()
    private val selectedTo = AtomicReference<DateTime>()
    /**
     * Makes open start the trip subscription only on its first call.
     */
    private val tripsRequested = AtomicBoolean(false)

    /**
     * startExport sets this to the current dates, and setDateRange and onPause clear it back to
     * null.
     */
    private val dateRangeState = MutableStateFlow<DateRange?>(null)
    val dateRangeFlow: StateFlow<DateRange?> = dateRangeState

    private val pdfResultState = MutableStateFlow<ReportData?>(null)
    val pdfResultFlow: StateFlow<ReportData?> = pdfResultState

    private val excelResultState = MutableStateFlow<ReportData?>(null)
    val excelResultFlow: StateFlow<ReportData?> = excelResultState

    /**
     * Set when the export click is logged, and buildFileName measures elapsed time from it.
     */
    private var exportStartMillis: Long = 0

    override val startDateField: ObservableFieldKt<String> get() = fromDateText

    override val endDateField: ObservableFieldKt<String> get() = toDateText

    override val isCategoryVisible: ObservableBoolean get() = tripCategoryEnabled

    override val isCategoryEnabled: ObservableBoolean get() = allTripsEnabled

    /**
     * Returns the personal-category flag, which resolveTripCategory and buildFileName read.
     */
    override val isLoading: ObservableBoolean get() = personalSelected

    override val isFuelEnabled: ObservableBoolean get() = businessSelected

    override val isFuelVisible: ObservableBoolean get() = pdfSelected

    override val isDateRangeVisible: ObservableBoolean get() = excelSelected

    override val isExportEnabled: ObservableBoolean get() = dateRangeSelected

    /**
     * Every call resets PDF and all trips as the selections, but only the first call starts
     * loadTrips.
     */
    fun open(withCategory: Boolean) {
        tripCategoryEnabled.set(withCategory)
        pdfSelected.set(true)
        allTripsEnabled.set(true)
        if (tripsRequested.get().not()) {
            loadTrips()
            tripsRequested.set(true)
        }
    }

    /**
     * Publishes the chosen dates to dateRangeFlow observers, and either date may be null.
     */
    override fun startExport() {
        dateRangeState.value = DateRange(
            dateFrom = selectedFrom.get(),
            dateTo = selectedTo.get()
        )
    }

    /**
     * The two flags exclude each other, and a type matching neither clears both, so
     * resolveFileType falls back to PDF.
     */
    override fun selectFileType(type: FileType) {
        pdfSelected.set(type == FileType.PDF)
        excelSelected.set(type == FileType.EXCEL)
    }

    /**
     * A null category means all trips, so BUSINESS sets only businessSelected and
     * resolveTripCategory then returns BUSINESS.
     */
    override fun selectTripCategory(category: TripCategory?) {
        allTripsEnabled.set(category == null)
        personalSelected.set(category == TripCategory.PERSONAL)
        businessSelected.set(category == TripCategory.BUSINESS)
    }

    /**
     * The click is logged before loading starts so that exportStartMillis marks the start. This
     * method reads no result from the use case.
     */
    override fun clearFilters() {
        logExportClick()
        setLoading(true)
        getTripsForReportUC.exportTrips(
            dateFrom = selectedFrom.get(),
            dateTo = selectedTo.get(),
            fileType = resolveFileType(),
            category = resolveTripCategory()
        )
    }

    /**
     * Clears both result flows so an already delivered report is not emitted again, then resets
     * the use case.
     */
    fun reset() {
        pdfResultState.value = null
        excelResultState.value = null
        getTripsForReportUC.reset()
    }

    /**
     * Subscribes to the use case's TripReport state. Errors hide loading and show an error toast,
     * the state callback builds ReportData, and the loading callback acts only while no category
     * list exists.
     */
    private fun loadTrips() {
        launchSubscribeState(
            { getTripsForReportUC() },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<TripReport>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: TripReport?) {
                    logErrors(errors, this::class.java)
                    setLoading(false)
                    showErrorToast()
                }
            },
            { state ->
                if (state.tripCategories?.isEmpty().isTrue()) {
                    // Reached when the category list is empty: loading ends and a warning says
                    // there are no trips to export.
                    setLoading(false)
                    defaultToastEvent.value = OAToast(
                        type = OAToast.Type.WARNING,
                        message = DialogTextModel(
                            resId = StringResourceIds.drivepulse_export_no_trips
                        )
                    )
                }
                // Only a non-empty list is mapped, so an empty or null list produces no
                // ReportData.
                state.tripCategories?.takeIf { it.isNotEmpty() }?.map { report ->
                    report.copy(
                        // The trip category is kept only while the category toggle is on
                        category = if (isCategoryVisible.get()) report.category else null
                    )
                }?.also { categories ->
                    val result = ReportData(
                        trips = categories,
                        summary = state.exportFile,
                        vin = state.title
                    )
                    // With PDF chosen, loading stays on after publishing, and only the Excel
                    // branch turns it off here.
                    if (isFuelVisible.get()) {
                        pdfResultState.value = result
                    } else if (isDateRangeVisible.get()) {
                        excelResultState.value = result
                        setLoading(false)
                    }
                }
            },
            { loading, state ->
                if (state.tripCategories == null) {
                    // Loading follows the subscription only until a category list arrives, after
                    // which the state callback ends it.
                    setLoading(loading)
                }
            },
        )
    }

    /**
     * Either date may be null to change only the other. With from null and to x, x is stored and
     * dateRangeSelected is cleared because from is null, even if a start date was stored earlier.
     */
    fun setDateRange(from: DateTime?, to: DateTime?) {
        from?.let { value ->
            fromDateText.set(dateTimeManager.getMediumDate(value.toLocalDate()))
            selectedFrom.set(value)
        }
        to?.let { value ->
            toDateText.set(dateTimeManager.getMediumDate(value.toLocalDate()))
            selectedTo.set(value)
            dateRangeSelected.set(from != null)
        }
        // Clears any pending range request so an old one is not delivered again.
        dateRangeState.value = null
    }

    /**
     * Drops any pending date range request when the screen pauses.
     */
    fun onPause() {
        dateRangeState.value = null
    }

    fun setLoading(isLoading: Boolean) {
        loadingScreenEvent.value = isLoading
    }

    fun showErrorToast() {
        defaultToastEvent.value = OAToast(
            type = OAToast.Type.ERROR,
            message = DialogTextModel(
                resId = StringResourceIds.error_error_occurred
            )
        )
    }

    /**
     * Prefers PDF when both flags are set and defaults to PDF when neither is.
     */
    private fun resolveFileType() = if (isFuelVisible.get()) {
        FileType.PDF
    } else if (isDateRangeVisible.get()) {
        FileType.EXCEL
    } else {
        FileType.PDF
    }

    /**
     * Returns null, meaning all trips, when neither category flag is set.
     */
    private fun resolveTripCategory() = if (isLoading.get()) {
        TripCategory.PERSONAL
    } else if (isFuelEnabled.get()) {
        TripCategory.BUSINESS
    } else {
        null
    }

    private fun logExportClick() {
        // Stored before the file name is built, and the name here leaves out the elapsed time.
        exportStartMillis = DateTime.now().millis
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.TallaTraExportRoute
            ),
            assetType = VehicleAnalyticsFlow.AssetType.ExportTrip.type,
            actionType = buildFileName(withTime = false)
        )
    }

    /**
     * Builds a label of the form type-Nd, an optional category and optional seconds. For example,
     * a range from day 1 to day 7 with the business category and 2.1 s elapsed gives the PDF or
     * Excel key, 7d, the business key and 3s.
     */
    fun buildFileName(withTime: Boolean): String {
        val type = if (isFuelVisible.get()) ReportFileType.PDF.key else ReportFileType.EXCEL.key
        // Counts both ends of the range, so a start and end on the same day gives 0 + 1 = 1.
        val days = Days.daysBetween(selectedFrom.get(), selectedTo.get()).days + 1;
        // The category part appears only while the category section is visible and one specific
        // category is chosen.
        val tripCategory = if (isCategoryVisible.get().not()) {
            String.empty
        } else if (isLoading.get()) {
            TripCategoryType.PERSONAL.key
        } else if (isFuelEnabled.get()) {
            TripCategoryType.BUSINESS.key
        } else {
            String.empty
        }
        // Elapsed time is rounded up to whole seconds, so 1500 ms gives 2.
        val exportDuration = ceil((DateTime.now().millis - exportStartMillis) / 1000.0).toInt()
        return StringBuilder()
            .append("$type-${days}d").also {
                if (tripCategory.isNotBlank()) it.append("-$tripCategory")
            }.also {
                if (withTime) it.append(", ${exportDuration}s")
            }.toString()
    }
}
