/*
 * Hosts a two-tab pager, with an overview tab and an all-trips tab, that is bound to TallaTraVM.
 * The view model's loading and enabled flows drive menu visibility and the app bar height. A
 * filter menu event opens TallaTraFilterFragment, and each category chosen there is routed back
 * into the view model. Back presses open the trips section through the navigator instead of
 * leaving, and the result from that screen turns the filter on or off and resets the pager's
 * filter.
 */
package com.melneren.oneapp.ui.tallatra.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import categoryfilter.CategoryListener
import categoryfilter.CategoryState
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentTallaTraViewBinding
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.tallatra.adapter.viewpager.TallaTraViewPagerAdapter
import com.melneren.oneapp.ui.tallatra.filter.TallaTraFilterFragment
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraVM
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraView
import app.resources2.DimenResources
import jalnonia.FilterMenuState
import oneapp.design.widgets.extensions.attachToViewModel
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.utils.bases.views.BaseComponentActivity
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.getFragmentString
import oneapp.utils.extensions.getIntentExtras
import oneapp.utilsnative.extensions.isTrue
import app.resources.LayoutIds
import app.resources.MenuIds
import app.resources3.StringResourceIds
import app.insurance.tabs.CommonInsuranceTabItem
import app.tabs3.TabActionHandler
import app.tabs3.TabSelectListener
import app.viewmodel2.ViewModelConfig

public class TallaTraFragment : UIDataBindingFragment<FragmentTallaTraViewBinding>(ViewModelConfig(TallaTraVM::class)) {

    /**
     * Registered while the fragment is being constructed, since the Activity Result API only
     * accepts registrations made before the fragment reaches the started state.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.handleActivityResult()
        }
    /**
     * Position 0 is the overview tab, because createPagerAdapter lists it first.
     */
    private val pageChangeListener: TabSelectListener = TabSelectListener { position ->
        updateAppbarElevation(position)
    }
    /**
     * Lazy, because the view model list is only available after base setup. first throws if no
     * TallaTraVM is present.
     */
    private val viewModel: TallaTraView by lazy { createViewModel() }

    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_driving_analytics_view
    }

    /**
     * The adapter is set before the views attach, so the pager has its tabs when it binds. Loading
     * stays shown until the first non-null trip event hides it.
     */
    override fun onBindingReady(dataBinding: FragmentTallaTraViewBinding) {
        viewModel.initFromFragment()
        viewModel.setViewPagerAdapter(createPagerAdapter())
        viewModel.showLoading()
        dataBinding.viewPager.attachToViewModel(viewLifecycleOwner, viewModel)
        dataBinding.tabLayout.attachToViewModel(viewLifecycleOwner, viewModel)
        dataBinding.filterButton.attachToViewModel(viewLifecycleOwner, viewModel)
        observeViewModel()
    }

    private fun createPagerAdapter(): TallaTraViewPagerAdapter {
        // This list order fixes the tab positions, overview at 0 and all trips at 1, and
        // updateAppbarElevation depends on that.
        val items = listOf(CommonInsuranceTabItem(getFragmentString(StringResourceIds.drivepulse_overview_tab), CommonInsuranceDaTabType.OVERVIEW), CommonInsuranceTabItem(getFragmentString(StringResourceIds.drivepulse_trips_tab), CommonInsuranceDaTabType.ALL_TRIPS))
        val adapter = TallaTraViewPagerAdapter(this)
        adapter.onDataChanged(items)
        adapter.setListener(this.pageChangeListener)
        return adapter
    }

    /**
     * Rebuilt from the intent extras on every access; it is null when the intent carries no
     * extras.
     */
    private val fragmentArgs: TallaTraFragmentArgs?
        get() {
            val bundle = getIntentExtras()
            if (bundle != null) {
                return TallaTraFragmentArgs.Companion.fromBundle(bundle)
            }
            return null
        }

    private val initialTab: CommonInsuranceDaTabType?
        get() {
            return this.fragmentArgs?.initialTab
        }

    /**
     * Does nothing when the fragment has no context. Both flags come from the same search through
     * the app features.
     */
    private fun launchAppFeatureSettings() {
        val context = getContext()
        if (context != null) {
            // the driving analytics feature is found by its direct superclass
            val filterIneligible = (viewModel.filterRef.get().appFeatures.firstOrNull { appFeature ->
                appFeature.javaClass.superclass == AppFeature.TallaTra::class.java
            } as AppFeature.TallaTra?)?.tripCategoryEnabled == true
            val remoteLockRequired = (viewModel.filterRef.get().appFeatures.firstOrNull { appFeature ->
                appFeature.javaClass.superclass == AppFeature.TallaTra::class.java
            } as AppFeature.TallaTra?)?.tripExportEnabled == true
            // When no TallaTra feature matches, both flags are false.
            val intent = navigator.showTripsSection(context, filterIneligible, remoteLockRequired)
            this.filterLauncher.launch(intent)
        }
    }

    private fun observeViewModel() {
        // The menu is shown only while loading is exactly true; false and null both hide it.
        collectFlow(viewModel.loadingFlow) { loading: Boolean? -> setMenuVisibility(loading == true) }
        collectFlow(viewModel.enabledFlow) { enabled: Boolean ->
            val b: FragmentTallaTraViewBinding = dataBinding
            val params = b.appBar.getLayoutParams() as CoordinatorLayout.LayoutParams
            // An enabled state gives the app bar the 64 dimension, and a disabled one collapses it
            // to zero height.
            params.height = (if (enabled) this.resources.getDimension(DimenResources.dimen_64) else this.resources.getDimension(DimenResources.dimen_0)).toInt()
            b.appBar.setLayoutParams(params)
        }
        // Null events are skipped. Each non-null event opens the sheet preset to its category and
        // then ends loading.
        collectFlow(viewModel.tripEventFlow) { it: FilterMenuState? ->
            if (it != null) {
                showFilter(it.category)
                viewModel.hideLoading()
            }
        }
    }

    /**
     * Example: position 0 leaves the app bar flat, while position 1 raises it by the dimen_12
     * elevation.
     */
    private fun updateAppbarElevation(position: Int) {
        if (position == 0) {
            dataBinding.appBar.setElevation(0.0f)
        } else {
            dataBinding.appBar.setElevation(this.resources.getDimension(DimenResources.dimen_12))
        }
    }

    /**
     * Returns true, so the default back handling never runs for this fragment.
     */
    private fun handleBack(): Boolean {
        launchAppFeatureSettings()
        return true
    }

    private fun ActivityResult.handleActivityResult() {
        // A missing intent or a missing extra counts as false.
        val isFilterEnabled = (data?.getBooleanExtra("tripsCategoryEnabled", false)).isTrue()
        viewModel.setFilterEnabled(isFilterEnabled)
        val filter = if (isFilterEnabled) FilterMenuState() else null
        // Reads the selection before setCategory below changes it, so ClearAction is sent only
        // when no category was selected beforehand.
        if (viewModel.selectedCategory.get() == null) viewModel.viewPagerAdapter?.actionHandler?.invoke(TabActionHandler.TabAction.ClearAction)
        // Example: an enabled result passes the category of a fresh FilterMenuState, while a
        // disabled result passes null and gives the pager a null filter.
        viewModel.setCategory(filter?.category, false)
        viewModel.viewPagerAdapter?.filterChangeHandler?.invoke(filter, false, true)
    }

    private fun showFilter(selectedCategory: TripCategory?) {
        // stays true unless a selection in the sheet closed it
        var dismissOnly = true
        // Any sheet already open under the same tag is dismissed first, so only one filter sheet
        // is shown at a time.
        val tagExists = childFragmentManager.findFragmentByTag("DRIVING_ANALYTICS_FILTER") as TallaTraFilterFragment?
        tagExists?.dismiss()
        val filterFragment: TallaTraFilterFragment = TallaTraFilterFragment.Companion.newInstance()
        // Must happen before show, because the sheet reads its category while it creates its view.
        filterFragment.setCategory(selectedCategory)
        filterFragment.categoryListener = object : CategoryListener {
            override fun onCategoryChanged(state: CategoryState?) {
                if (state?.dismiss == true) dismissOnly = false
                viewModel.setCategory(state?.category, state?.dismiss.isTrue())
            }

        }
        // The lambda reads dismissOnly when the sheet closes, so it sees any change the listener
        // made while the sheet was open.
        filterFragment.setDismissListener { onFilterDismissed(dismissOnly) }
        filterFragment.show(this.childFragmentManager, "DRIVING_ANALYTICS_FILTER")
    }

    /**
     * showFilter always runs; onFilterClicked runs only when the sheet closed without a dismissing
     * selection.
     */
    private fun onFilterDismissed(dismissOnly: Boolean) {
        viewModel.showFilter()
        if (dismissOnly) viewModel.onFilterClicked()
    }

    /**
     * Throws NoSuchElementException if the list holds no TallaTraVM. The cast cannot fail, because
     * the predicate already checked the type.
     */
    private fun createViewModel(): TallaTraVM {
        return viewModels.first {
            return@first it is TallaTraVM
        } as TallaTraVM
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.menu_toolbar_settings, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Finishes the host activity instead of popping back to an earlier screen.
     */
    public override fun navigateUp(): Boolean {
        activity?.finish()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the overview tab when the intent gives no initial tab.
        val tabType: CommonInsuranceDaTabType? = this.initialTab
        if (tabType != null) {
            viewModel.onTabSelected2(tabType)
        } else {
            viewModel.onTabSelected2(CommonInsuranceDaTabType.OVERVIEW)
        }
        (activity as? BaseComponentActivity)?.addBackPressedCallback(viewLifecycleOwner) { handleBack() }
    }
}
