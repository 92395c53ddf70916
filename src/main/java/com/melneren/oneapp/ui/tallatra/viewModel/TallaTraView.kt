/*
 * Declares the contract for a tabbed trip screen's view model by joining the toolbar, tab and
 * pager-host contracts with loading and filter controls. State is exposed both as read-only
 * StateFlows for observers and as AtomicReference holders for the selected category and the filter
 * feature.
 */
package com.melneren.oneapp.ui.tallatra.viewModel

import app.appfeatures.AppFeatureUseCase
import app.tabs3.TabPagerHost
import app.toolbar.ToolbarViewModel

import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.tallatra.adapter.viewpager.TallaTraViewPagerAdapter

import jalnonia.FilterMenuState

import kotlinx.coroutines.flow.StateFlow

import oneapp.domain.dto.tallatra.TripCategory

import java.util.concurrent.atomic.AtomicReference

import ui.tabs.TabsContract

interface TallaTraView : ToolbarViewModel, TabsContract, TabPagerHost {
    fun showLoading()
    fun hideLoading()
    fun setViewPagerAdapter(adapter: TallaTraViewPagerAdapter)
    val viewPagerAdapter: TallaTraViewPagerAdapter?
    fun initFromFragment()
    fun onTabSelected2(item: CommonInsuranceDaTabType)
    fun setFilterEnabled(enabled: Boolean)
    /**
     * The flow is typed as nullable, so collectors must handle a null filter menu state.
     */
    val tripEventFlow: StateFlow<FilterMenuState?>
    fun setCategory(category: TripCategory?, setFilterEndIcon: Boolean)
    fun onFilterClicked()
    fun showFilter()
    val loadingFlow: StateFlow<Boolean>
    val enabledFlow: StateFlow<Boolean>
    val selectedCategory: AtomicReference<TripCategory?>
    val filterRef: AtomicReference<AppFeatureUseCase>
}
