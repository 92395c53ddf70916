/*
 * Wires a map button to the map view model: each throttled click calls onMapReady, and the
 * button's visibility follows the map's loading flow combined with an optional category loading
 * flow. The button is shown only while both flows' latest values are true; without a category view
 * model, that side is a constant false.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.binding2.ViewBindings2.bindThrottledClick
import com.melneren.oneapp.ui.olddashboard.unifiedmap.IUnifiedMapVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import oneapp.design.widgets.button.OAMapButton
import oneapp.utils.extensions.collectFlow

fun OAMapButton.bind(
    lifecycleOwner: LifecycleOwner,
    mapViewModel: IUnifiedMapVM,
    categoryViewModel: UnifiedCategoryContract?
) {
    bindClick(mapViewModel)
    observeVisibility(mapViewModel, categoryViewModel, lifecycleOwner)
}

private fun OAMapButton.bindClick(viewModel: IUnifiedMapVM) {
    bindThrottledClick { handleClick(viewModel, it) }
}

/**
 * The clicked view is ignored, so every accepted click reports only onMapReady.
 */
private fun handleClick(viewModel: IUnifiedMapVM, @Suppress("UNUSED_PARAMETER") view: View) {
    viewModel.onMapReady()
}

/**
 * Handle ViewState from IUnifiedMapVM [IUnifiedMapVM.loadingFlow] && the loading state of each
 * category view model so we can features show or hide as map and category states.
 */
private fun OAMapButton.observeVisibility(
    mapViewModel: IUnifiedMapVM,
    categoryViewModel: UnifiedCategoryContract?,
    lifecycleOwner: LifecycleOwner
) {
    // A null category view model gives flowOf(false), so the AND below is always false and the
    // button stays GONE.
    val additionalLoading: Flow<Boolean> = (categoryViewModel?.observeLoading() ?: flowOf(false))
    // combine emits only once both flows have emitted, then again on each new value from either;
    // for example, map true with category false gives false, which hides the button.
    val completely: Flow<Boolean> = mapViewModel.loadingFlow.combine(additionalLoading) { l1, l2 ->
        l1 && l2
    }
    lifecycleOwner.collectFlow(completely) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        visibility = if (it) View.VISIBLE else View.GONE
    }
}
