/*
 * Lets the user choose a date range and export trip reports as PDF or Excel files. Once binding is
 * ready, the view model is opened with the trip-category flag from the intent extras, and three of
 * its flows are collected. A non-null date range opens a range picker, and the chosen range is
 * written back to the view model. A non-null PDF or Excel result starts a report creator for that
 * file type, and the view model is then reset. Both creators report to one listener that clears
 * loading and then either shows an error toast or logs the export event.
 */
package com.melneren.oneapp.ui.tallatra.export

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentTallaTraExportBinding
import com.melneren.oneapp.ui.tallatra.util.DADateRangeValidator
import app.datetime.DateFormatter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.helpers.PickerHelper
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripReport
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.getIntentExtras
import oneapp.utilsnative.extensions.endOfDay
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.startOfMonth
import org.joda.time.DateTime
import org.koin.android.ext.android.getKoin
import app.resources.LayoutIds
import jalnonia.TripReportSummary
import app.viewmodel2.ViewModelConfig

class TallaTraExportFragment :
    UIDataBindingFragment<FragmentTallaTraExportBinding>(
        ViewModelConfig(TallaTraExportVM::class)
    ) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_driving_analytics_export

    private val dateFormatter: DateFormatter = getKoin().get()
    private val tripExporter: ReportCreatorFactory = getKoin().get()
    /**
     * Property initializers run in order, so dateFormatter must be declared above this line. The
     * picker uses that formatter and is tied to the fragment lifecycle.
     */
    private val pickerHelper: PickerHelper = PickerHelper(dateFormatter, lifecycle)

    // Shared by the PDF and Excel exports
    private val reportListener =
        object : ReportListener {
            // Only a non-null throwable is logged. Loading is then cleared without logging the
            // TripExported event, and the error toast is shown.
            override fun onFailure(throwable: Throwable?) {
                throwable?.also { logThrowable(this::class.java, it) }
                (viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).setLoading(false)
                (viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).showErrorToast()
            }

            // On success, loading is cleared before the TripExported event is logged.
            override fun onFinish() {
                (viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).setLoading(false)
                logExportEvent()
            }
        }

    /**
     * Uses the same export route that logExportEvent reports for its event.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraExportRoute)
            )

    override fun onBindingReady(dataBinding: FragmentTallaTraExportBinding) {
        // Every access resolves the view model by searching viewModels for the first
        // TallaTraExportVM instance.
        val vm = viewModels.first { it is TallaTraExportVM } as TallaTraExportVM
        // A missing bundle or key gives null or false here, so trip categories stay off unless the
        // argument is explicitly true.
        vm.open(fragmentArgs?.tripCategoryEnabled == true)
        dataBinding.setViewModel(vm)
        // Flows are observed only after the view model is opened and bound.
        observeFlows()
    }

    /**
     * Parsed anew on every read and null when the intent has no extras.
     */
    private val fragmentArgs: TallaTraExportFragmentArgs?
        get() = getIntentExtras()?.let { TallaTraExportFragmentArgs.fromBundle(it) }

    private fun observeFlows() {
        collectFlow((viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).dateRangeFlow) {
            // Null emissions are ignored, so only a non-null range opens the picker.
            it?.let {
                // Local midnight one year ago. For example, if today is 15 March 2024, this is 15
                // March 2023 00:00.
                val yearAgo = DateTime
                    .now()
                    .minusYears(1)
                    .toLocalDate()
                    .toDateTimeAtStartOfDay()
                val today = DateTime.now().toLocalDate().endOfDay()
                // The validator's lower bound is the month after yearAgo passed through
                // startOfMonth, while the config's from is that month-later date itself, e.g. 15
                // April 2023. Both upper bounds come from today.
                pickerHelper.showDateRangePicker(
                    dateFrom = it.dateFrom,
                    dateTo = it.dateTo,
                    config = PickerHelper.PickerConfig.DateRangeConfig(
                        validator = DADateRangeValidator(
                            dateFrom = yearAgo
                                .plusMonths(1)
                                .startOfMonth(),
                            dateTo = today,
                        ),
                        from = yearAgo
                            .plusMonths(1)
                            .toLocalDate(),
                        to = today.toLocalDate(),
                    ),
                    callback = { dateFrom, dateTo ->
                        (viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).setDateRange(dateFrom, dateTo)
                    },
                )
            }
        }
        collectFlow((viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).pdfResultFlow) {
            it?.apply {
                // Summary is passed through and may be null, a null trip list becomes empty, and a
                // null vin becomes an empty string.
                startPdfExport(
                    summary = summary,
                    trips = trips.orEmptyList(),
                    vin = vin.orEmpty(),
                )
            }
        }
        collectFlow((viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).excelResultFlow) {
            it?.apply {
                startExcelExport(
                    summary = summary,
                    trips = trips.orEmptyList(),
                    vin = vin.orEmpty(),
                )
            }
        }
    }

    private fun startExcelExport(
        summary: TripReportSummary?,
        trips: List<TripReport>,
        vin: String,
    ) {
        // With no attached activity, no report is generated, yet the view model is still reset and
        // the result is dropped.
        activity?.let {
            tripExporter.createReportCreator(FileType.EXCEL).apply {
                generateReport(
                    tripReportSummary = summary,
                    trips = trips,
                    vin = vin,
                    context = it,
                    reportListener = reportListener,
                )
            }
        }
        (viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).reset()
    }

    /**
     * Called from the listener's onFinish. The action type is the file name built by the view
     * model with the argument true.
     */
    fun logExportEvent() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.TripExported,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraExportRoute),
                actionType =
                    (viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).buildFileName(
                        true,
                    ),
                assetType = VehicleAnalyticsFlow.AssetType.ExportTrip.type,
            ),
        )
    }

    private fun startPdfExport(
        summary: TripReportSummary?,
        trips: List<TripReport>,
        vin: String,
    ) {
        activity?.let {
            // Follows the same path as the Excel export but requests a PDF creator.
            tripExporter.createReportCreator(FileType.PDF).apply {
                generateReport(
                    tripReportSummary = summary,
                    trips = trips,
                    vin = vin,
                    context = it,
                    reportListener = reportListener,
                )
            }
        }
        (viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).reset()
    }

    override fun onDestroy() {
        activity?.let {
            // Asks a newly requested PDF creator to share its report, before the superclass
            // teardown. Nothing is shared when no activity is attached.
            tripExporter.createReportCreator(FileType.PDF).shareReport(it)
        }
        super.onDestroy()
    }

    override fun onPause() {
        // The superclass pause runs before the view model is told to pause.
        super.onPause()
        (viewModels.first { it is TallaTraExportVM } as TallaTraExportVM).onPause()
    }
}
