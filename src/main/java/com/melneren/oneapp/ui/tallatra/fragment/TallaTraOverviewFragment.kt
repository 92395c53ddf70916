/*
 * Shows the overview tab of a driving-analytics screen, bound to TallaTraOverviewVM. It turns the
 * view model's period UI-state events into UI actions: a month picker, a toolbar title, an info
 * dialog, launching another activity, and loading reports to the parent. A picked month goes back
 * to the view model through selectMonth and is logged as a button click. Screen views all pass
 * through logScreenView, which holds the event until the fragment is resumed, and onResume sends
 * it. The tab host reaches this fragment's listeners through the get* overrides.
 */
package com.melneren.oneapp.ui.tallatra.fragment

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import app.datetime.DateFormatter
import app.resources.LayoutIds
import app.tabs3.PageSelectListener
import app.tabs3.TabActionHandler
import app.tabs3.TabLoadingConfig
import app.tabs3.TabLoadingListener
import app.tabs3.TabRefreshListener
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.databinding.FragmentTallaTraOverviewBinding
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonOverviewAdapter
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.tallatra.info.TallaTraInfoFragment
import com.melneren.oneapp.ui.tallatra.util.DAOverviewPeriodValidator
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraOverviewVM
import com.melneren.oneapp.ui.tallatra.viewModel.TripPeriodViewModel
import kotlin.reflect.KClass
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.helpers.PickerHelper
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.empty
import org.joda.time.YearMonth
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.util4.AnalyticsTracker

/**
 * Overview tab of driving analytics.
 *
 * Provides:
 * - Month picker (date selector header)
 * - Info dialog navigation (TallaTraInfoFragment)
 * - Activity result handling (summary reload)
 * - Loading state propagation to the parent via tabChangeListener
 * - Screen and event logging
 */
@StabilityInferred(parameters = 0)
class TallaTraOverviewFragment :
    UIDataBindingFragment<FragmentTallaTraOverviewBinding>(
        ViewModelConfig(TallaTraOverviewVM::class),
    ),
    CustomDimenInterface
{
    // Resolved from Koin when the fragment object is constructed, so the Koin graph must already
    // be started before this fragment is created.
    private val dependency: DateFormatter = getKoin().get()
    private val pickerHelper = PickerHelper(dependency, lifecycle)
    // Set by the parent through setTabChangeListener. While it is null, Loading events are
    // dropped.
    private var tabChangeListener: ((TabLoadingConfig) -> Unit)? = null
    private var onCloseCallback: (() -> Unit)? = null

    // Screen event kept until the fragment is resumed.
    private var pendingScreenEvent: AnalyticsScreenData? = null

    // Throws NoSuchElementException if no TallaTraOverviewVM is among viewModels. The
    // constructor declares that class in its ViewModelConfig.
    private fun findViewModel(): TallaTraOverviewVM = viewModels.first {it is TallaTraOverviewVM} as TallaTraOverviewVM

    private fun viewModelParameters(): ParametersHolder = parametersOf(this)

    override fun getLayoutResId(): Int = LayoutIds.fragment_driving_analytics_overview

    override fun navigateUp(): Boolean = false

    // Every view model class gets the same parameters, with this fragment as the single parameter.
    override fun createViewModelParams(clazz: KClass<out UIViewModel>): () -> ParametersHolder = {viewModelParameters()}

    override fun onBindingReady(dataBinding: FragmentTallaTraOverviewBinding)
    {
        val vm = findViewModel()
        // The adapter is handed to the view model before binding, so the layout only ever sees an
        // initialised view model.
        vm.initFromFragment(CommonOverviewAdapter())
        dataBinding.setViewModel(vm)
        observeEvents()
    }

    private fun observeEvents()
    {
        // Tied to viewLifecycleOwner, so delivery stops once the view is destroyed and observation
        // starts again with each new binding.
        findViewModel().getViewEvents().observe(viewLifecycleOwner) {handleEvent(it)}
    }

    private fun handleEvent(event: TripPeriodViewModel.PeriodUiState)
    {
        when (event)
        {
            is TripPeriodViewModel.PeriodUiState.OpenPicker ->
            {
                // The picker range runs from the first to the last entry of periods, so periods
                // must be non-empty (first() throws otherwise) and in ascending order for
                // from to precede to. The validator limits picks to those periods.
                pickerHelper.showMonthPicker(
                    event.date,
                    PickerHelper.PickerConfig.MonthConfig(
                        validator = DAOverviewPeriodValidator(event.periods),
                        from = YearMonth(event.periods.first()),
                        to = YearMonth(event.periods.last()),
                    ),
                ) {onMonthPicked(it)}
            }
            is TripPeriodViewModel.PeriodUiState.Loading -> tabChangeListener?.invoke(TabLoadingConfig(tabType = CommonInsuranceDaTabType.OVERVIEW, isLoading = event.isLoading))
            is TripPeriodViewModel.PeriodUiState.SetTitle ->
            {
                // When the fragment is detached, context is null and the title becomes empty. The
                // toolbar is still updated in that case.
                val title = context?.getContextString(event.title) ?: String.empty()
                applyToolbarConfig(ToolbarController.ToolbarConfig(stringTitle = title))
            }
            // Any info dialog already shown under the same tag is dismissed first, so repeated
            // Idle events leave at most one on screen. Closing the new dialog logs a screen view.
            TripPeriodViewModel.PeriodUiState.Idle ->
            {
                (childFragmentManager.findFragmentByTag("DRIVING_ANALYTICS_INFO") as TallaTraInfoFragment?)?.dismiss()
                TallaTraInfoFragment
                    .newInstance()
                    .apply {setDismissListener {onInfoDismissed()}}
                    .show(childFragmentManager, "DRIVING_ANALYTICS_INFO")
            }
            // Launches only while attached. Whatever the launched activity returns,
            // onActivityResult reloads the summary.
            TripPeriodViewModel.PeriodUiState.Closed -> context?.let {startActivityLauncher.launch(navigator.showEmergency(it))}
        }
    }

    private fun onInfoDismissed() = logScreenView()

    private val tabLoadingListener =
        object: TabLoadingListener
        {
            override fun onTabLoadingChanged(tabLoadingConfig: TabLoadingConfig)
            {
                // The loading flag is passed unchanged as the visibility flag for both the
                // OVERVIEW and ALL_TRIPS tabs.
                val allowTabNavigation = tabLoadingConfig.isLoading
                findViewModel().setTabsVisible(allowTabNavigation, CommonInsuranceDaTabType.OVERVIEW, CommonInsuranceDaTabType.ALL_TRIPS)
            }

            // A refresh request from the tab host reloads the view model's data.
            override fun onRefresh() = findViewModel().refreshData()
        }

    private val tabSelectedListener =
        PageSelectListener {index ->
            if(index == CommonInsuranceDaTabType.OVERVIEW.position)logScreenView()
        }

    private fun onMonthPicked(dateTime: YearMonth)
    {
        findViewModel().selectMonth(YearMonth(dateTime))
        // actionType is the year followed by a two-digit month. March 2024 gives "2024" + "0" +
        // "3" = "202403", while November 2024 gives "202411", because months above 9 need no
        // padding.
        logEvent(AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickButton,
            analyticsScreen =
                oneapp.analytics.flows.AnalyticsScreen.VehicleScreen(oneapp.analytics.flows.VehicleAnalyticsFlow.FlowRoute.TallaTraOverviewRoute),
            assetType = VehicleAnalyticsFlow.AssetType.MonthPicker.type,
            actionType = dateTime.year.toString() + (if (dateTime.monthOfYear > 9)
            {
                String.empty()
            }
            else
            {
                "0"
            }) + dateTime.monthOfYear,
        ))
    }

    override fun onResume()
    {
        super.onResume()
        // Sends any screen event that logScreenView held back while the fragment was not resumed.
        flushPendingScreen()
    }

    private val loadingStateListener =
        TabRefreshListener {page, isSyncingKey, isSyncing -> AnalyticsTracker.noOp()}

    override fun getTabActionHandler(): TabActionHandler = actionListener

    override fun getTabLoadingListener(): TabLoadingListener = tabLoadingListener

    override fun getPageSelectListener(): PageSelectListener = tabSelectedListener

    override fun getLoadingStateListener(): TabRefreshListener = loadingStateListener

    private val actionListener =
        TabActionHandler {
            when (it)
            {
                // Only ClearAction logs a screen view. Every other action is ignored.
                TabActionHandler.TabAction.ClearAction -> logScreenView()
                else -> AnalyticsTracker.noOp()
            }
        }

    // The parent registers here to receive this tab's loading state. Passing null stops the
    // reports.
    fun setTabChangeListener(y: ((TabLoadingConfig) -> Unit)?)
    {
        tabChangeListener = y
    }

    override fun setCloseCallback(x: (() -> Unit)?)
    {
        onCloseCallback = x
    }

    // Registered as a field initialiser, so registration happens during construction, before the
    // fragment is created, as the Activity Result API requires.
    private val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {onActivityResult(it)}

    private fun onActivityResult(result: ActivityResult)
    {
        // Neither the result code nor the returned data is read. Any return reloads the summary
        // and logs a screen view.
        findViewModel().loadSummary()
        logScreenView()
    }

    private fun flushPendingScreen()
    {
        pendingScreenEvent?.let {logScreen(it)}
        // Cleared after sending, so the same held event is not logged again on the next resume.
        pendingScreenEvent = null
    }

    private fun logScreenView()
    {
        val screenData =
            AnalyticsScreenData(
                analyticsScreen =
                    oneapp.analytics.flows.AnalyticsScreen.VehicleScreen(oneapp.analytics.flows.VehicleAnalyticsFlow.FlowRoute.TallaTraOverviewRoute),
            )
        // When the fragment is not resumed, the event is stored instead. A later call before
        // resuming overwrites it, so at most one held screen view is sent.
        if (isResumed)
            logScreen(screenData)
        else
            pendingScreenEvent = screenData
    }
}
