/*
 * Holds the state for a screen with tabs, a ViewPager2 and a trip-category filter, exposing it as
 * StateFlows and listeners for the UI to bind. initFromFragment starts a feature subscription;
 * when the driving-analytics check passes, a preferences subscription follows and sets whether
 * category filtering is allowed. Tab clicks and page swipes both write the selected position, and
 * each swipe recomputes the enabled flags. Category changes update the title and icon flows and,
 * when applied, push a FilterMenuState into the adapter's filterChangeHandler. Every adapter call
 * silently does nothing until setViewPagerAdapter has supplied an adapter.
 */
package com.melneren.oneapp.ui.tallatra.viewModel

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.tallatra.adapter.viewpager.TallaTraViewPagerAdapter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.strings.StringResolver
import app.context.CoroutineDispatchers
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.resources3.StringResourceIds
import app.res.DrawableIds
import app.tabs3.TabActionHandler
import app.errorlog.logErrors
import bratenia.TripMetrics
import bratenia.TripMetricsFlowUseCase
import jalnonia.FilterMenuState
import oneapp.design.widgets.viewpagers.BaseVPFragmentAdapter
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isTrue

/**
 * ViewModel for Driving Analytics
 */
class TallaTraVM(
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers,
    private val appFeatureUC: AppFeatureStreamUseCase,
    private val getPreferencesUC: TripMetricsFlowUseCase
): UIViewModel(), TallaTraView {

    // ********************************************************************
    // Members
    // ********************************************************************

    private val _adapterFlow = MutableStateFlow<TallaTraViewPagerAdapter?>(null)
    /**
     * Exposes the adapter under its base type; it stays null until setViewPagerAdapter runs.
     */
    override fun getAdapterFlow(): StateFlow<BaseVPFragmentAdapter<*>?> = _adapterFlow

    /**
     * Starts on the OVERVIEW position and is written by both tabSelectedListener and
     * pageChangeCallback.
     */
    private val selectedTabPositionState = MutableStateFlow(CommonInsuranceDaTabType.OVERVIEW.position)
    override val selectedTabPosition: StateFlow<Int> = selectedTabPositionState

    private val tallaTraEnabled = MutableStateFlow(false)
    private val tallaTraEnabledFlow: StateFlow<Boolean> = tallaTraEnabled

    /**
     * Non-null only between onFilterConfirmed and the next setCategory(…, true) or showFilter,
     * which both reset it to null.
     */
    private val categoryState = MutableStateFlow<FilterMenuState?>(null)
    override val tripEventFlow: StateFlow<FilterMenuState?> = categoryState

    /**
     * Set from the preferences' enableCategory and read by updateAllTripsEnabled together with the
     * current tab.
     */
    private val canFilter = AtomicBoolean(false)

    /**
     * Null stands for the "all" category in both the title and the icon mappings.
     */
    override val selectedCategory = AtomicReference<TripCategory?>()

    private val allTripsEnabled = MutableStateFlow(false)
    /**
     * Despite its name, loadingFlow carries whether filtering is available on the ALL_TRIPS tab.
     */
    override val loadingFlow: StateFlow<Boolean> = allTripsEnabled

    private val featureEnabled = MutableStateFlow(false)
    override val enabledFlow: StateFlow<Boolean> = featureEnabled

    private val titleRes = MutableStateFlow(StringResourceIds.drivepulse_trip_category_all)
    override val title: StateFlow<Int> = titleRes

    private val filterIconRes = MutableStateFlow(DrawableIds.oa_ic_all)
    /**
     * Carries a drawable id for the category icon rather than a count.
     */
    override val badgeCount: StateFlow<Int> = filterIconRes

    private val filterEndIconRes = MutableStateFlow(DrawableIds.oa_ic_down)
    /**
     * Carries the chevron drawable id, up while the filter menu is open and down otherwise.
     */
    override val visibility: StateFlow<Int> = filterEndIconRes

    override val filterRef = AtomicReference<AppFeatureUseCase>()

    override val clickListener = View.OnClickListener { onFilterConfirmed() }

    /**
     * showLoading replaces this flow object rather than its value, so the getter returns whichever
     * instance is current when it is read.
     */
    private var tabTitlesState = MutableStateFlow<List<String>>(emptyList())
    override val tabTitles: StateFlow<List<String>>
        get() = tabTitlesState

    override val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Null tabs are ignored, and the tab's index is mapped back to a tab type before the
            // position is stored.
            if (tab != null) this@TallaTraVM.onTabSelected2(CommonInsuranceDaTabType.fromPosition(tab.position))
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (selectedTabPositionState.value != position) {
                selectedTabPositionState.value = position
            }
            // Notifies the adapter before recomputing, so both flags below already see the new
            // position.
            _adapterFlow.value?.dispatchPageSelected(position)
            updateFeatureEnabled()
            updateAllTripsEnabled()
        }
    }

    // ********************************************************************
    // Override methods
    // ********************************************************************

    override fun setCategory(category: TripCategory?, setFilterEndIcon: Boolean) {
        // Stored first because the filterChangeHandler call below reads the category back from
        // this reference.
        selectedCategory.set(category)

        // For example, BUSINESS gives the business title and the work icon, while null falls
        // through to "all" for both.
        titleRes.value = when (category) {
            TripCategory.PERSONAL -> StringResourceIds.drivepulse_trip_category_personal
            TripCategory.BUSINESS -> StringResourceIds.drivepulse_trip_category_business
            else -> StringResourceIds.drivepulse_trip_category_all
        }

        filterIconRes.value = when (category) {
            TripCategory.PERSONAL -> DrawableIds.oa_ic_user
            TripCategory.BUSINESS -> DrawableIds.oa_ic_work_dashboard
            else -> DrawableIds.oa_ic_all
        }

        // When false, only the title and icon change; when true, the menu is closed and reset, and
        // the new category is pushed to the adapter.
        if (setFilterEndIcon) {
            setFilterDialogOpen(false)
            setCategoryState(null)
            // Update trip list with new filter
            viewPagerAdapter?.filterChangeHandler?.invoke(FilterMenuState(selectedCategory.get()), true, false)
        }
    }

    override fun setViewPagerAdapter(adapter: TallaTraViewPagerAdapter) {
        _adapterFlow.value = adapter
    }

    override val viewPagerAdapter: TallaTraViewPagerAdapter? get() {
        return _adapterFlow.value
    }

    /**
     * Fills the tab titles with the overview label followed by the trips label.
     */
    override fun showLoading() {
        tabTitlesState = MutableStateFlow(
            listOf(
                stringProvider.getLabel(StringResourceIds.drivepulse_overview_tab),
                stringProvider.getLabel(StringResourceIds.drivepulse_trips_tab)
            )
        )
    }

    /**
     * Entry point for the fragment; everything else loads as a consequence of the feature
     * subscription.
     */
    override fun initFromFragment() {
        loadAppFeatures()
    }

    /**
     * Recomputes the trips-tab flag at once so that loadingFlow reflects the new permission.
     */
    override fun setFilterEnabled(enabled: Boolean) {
        canFilter.set(enabled)
        updateAllTripsEnabled()
    }

    /**
     * Sends SelectAction to the adapter's actionHandler; without an adapter nothing happens.
     */
    override fun onFilterClicked() {
        viewPagerAdapter?.run {
            actionHandler.invoke(TabActionHandler.TabAction.SelectAction)
        }
    }

    /**
     * Closes the menu state and turns the chevron back to down, matching the reset done in
     * setCategory.
     */
    override fun showFilter() {
        setCategoryState(null)
        setFilterDialogOpen(false)
    }

    fun updateFeatureEnabled() {
        featureEnabled.value = tallaTraEnabled.value == true
    }

    fun updateAllTripsEnabled() {
        // For example, the ALL_TRIPS tab with canFilter true gives true, while the overview tab
        // gives false whatever canFilter holds.
        allTripsEnabled.value = selectedTabPositionState.value == CommonInsuranceDaTabType.ALL_TRIPS.position && canFilter.get()
    }

    private fun setCategoryState(state: FilterMenuState?) {
        categoryState.value = state
    }

    /**
     * Opens the menu with the current choice; with BUSINESS selected it emits
     * FilterMenuState(BUSINESS) and turns the chevron up.
     */
    fun onFilterConfirmed() {
        setCategoryState(FilterMenuState(selectedCategory.get()))
        setFilterDialogOpen(true)
    }

    fun setFilterDialogOpen(isFilterDialogOpen: Boolean) {
        filterEndIconRes.value = if (isFilterDialogOpen) DrawableIds.oa_ic_up else DrawableIds.oa_ic_down
    }

    /**
     * Only records the position; swipes reach the adapter and flag updates through
     * pageChangeCallback instead.
     */
    override fun onTabSelected2(item: CommonInsuranceDaTabType) {
        selectedTabPositionState.value = item.position
    }

    @VisibleForTesting
    public override fun onCleared() {
        super.onCleared()
        // The adapter's listeners are cleared after the base cleanup, and only if an adapter was
        // ever set.
        _adapterFlow.value?.clearListeners()
    }

    // ********************************************************************
    // App Features
    // ********************************************************************

    fun loadAppFeatures() {
        // Driving analytics counts as enabled only when the feature key is on and the first
        // feature whose direct superclass is AppFeature.TallaTra has slider or
        // trunkUnlockEnabled set. Subclasses deeper than one level never match that check.
        launchSubscribeState(
            function = { appFeatureUC.observeFeatures(FeatureKey.DRIVING_ANALYTICS) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object: ServiceErrorHandler<AppFeatureUseCase>(null) {
                // Errors are only logged, so tallaTraEnabled keeps its last value, which is false
                // before the first successful update.
                override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
                    errors.logErrors(this::class.java)
                }
            },
            onStateUpdate = {

                filterRef.set(it)

                tallaTraEnabled.value = it.appFeatures.isFeatureEnabled(FeatureKey.DRIVING_ANALYTICS)
                        && ((it.appFeatures.firstOrNull { feature ->
                    feature::class.java.superclass == AppFeature.TallaTra::class.java
                } as? AppFeature.TallaTra)?.tripCategoryEnabled == true
                        || (it.appFeatures.firstOrNull { feature ->
                    feature::class.java.superclass == AppFeature.TallaTra::class.java
                } as? AppFeature.TallaTra)?.tripExportEnabled == true
                        )

                updateFeatureEnabled()

                if (tallaTraEnabled.value.isTrue()) {
                    // Runs on every update that leaves the feature enabled, not just the first
                    // one.
                    loadPreferences()
                }
            }
        )
    }

    /**
     * Decides whether category filtering is offered and tells the adapter, passing either an empty
     * FilterMenuState or null.
     */
    fun loadPreferences()  {
        launchSubscribeState(
            function = { getPreferencesUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<TripMetrics>(
                serviceCallback
            ) {

                override fun onError(errors: List<Resource.Error<*>>, state: TripMetrics?) {
                    errors.logErrors(this::class.java)
                    // On failure, shows an error toast, tells the adapter there is no filter and
                    // turns filtering off.
                    defaultToastEvent.value = OAToast(
                        type = OAToast.Type.ERROR,
                        message = DialogTextModel(StringResourceIds.error_error_occurred)
                    )
                    viewPagerAdapter?.filterChangeHandler?.invoke(null, false, false)
                    setFilterEnabled(false)
                }
            },
            onStateUpdate = {
                it.metrics?.let {
                    // When metrics is null, canFilter keeps its previous value even though the
                    // adapter below still receives null.
                    setFilterEnabled(it.enableCategory.isTrue())
                }

                viewPagerAdapter?.filterChangeHandler?.invoke(
                    if (it.metrics?.enableCategory == true) FilterMenuState() else null,
                    false,
                    false
                )
            }, onStateLoading = { _, _ -> }
        )
    }

    /**
     * Sends ReloadAction to the adapter; nothing happens without an adapter.
     */
    override fun hideLoading() {
        viewPagerAdapter?.run {
            actionHandler.invoke(TabActionHandler.TabAction.ReloadAction)
        }
    }

}
