/*
 * Connects a search field to the map view model in both directions. bindViews sends click, focus,
 * layout-change, category and search callbacks from the field into the view model. observeState
 * writes each SearchFieldState from uiStateFlow back into the field. A throttled click on the
 * field calls onScreenResumed, not a search method.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.binding2.bindCategoriesData
import app.binding2.bindCategoryChip
import app.binding2.ViewBindings2.bindLayoutChangeListener
import app.binding2.ViewBindings2.bindThrottledClick
import com.melneren.oneapp.ui.olddashboard.unifiedmap.IUnifiedMapVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.SearchFieldState
import oneapp.design.widgets.input.OASearchField
import oneapp.utils.extensions.collectFlow

fun OASearchField.bind(
    lifecycleOwner: LifecycleOwner,
    mapViewModel: IUnifiedMapVM
) {
    bindViews(mapViewModel)
    observeState(mapViewModel, lifecycleOwner)
}

private fun OASearchField.bindViews(viewModel: IUnifiedMapVM) {
    bindThrottledClick { onSearchClick(viewModel, it) }
    // Focus changes are passed on with the view and the flag, so the view model sees both gaining
    // and losing focus.
    setOnFocusChangeListener { v, hasFocus -> onFocusChanged(viewModel, v, hasFocus) }
    bindLayoutChangeListener(viewModel.layoutChangeListener)
    setCategoryCallback(viewModel.searchFieldListener)

    setCallback(viewModel.searchField)
}

private fun onSearchClick(viewModel: IUnifiedMapVM, @Suppress("UNUSED_PARAMETER") it: View) {
    viewModel.onScreenResumed()
}

private fun onFocusChanged(
    viewModel: IUnifiedMapVM,
    v: View?,
    hasFocus: Boolean
) {
    // The view is asserted non-null here, so a null view from the listener would throw a
    // NullPointerException.
    viewModel.onFocusChange(v!!, hasFocus)
}

private fun OASearchField.observeState(
    mapViewModel: IUnifiedMapVM,
    lifecycleOwner: LifecycleOwner
) {
    // Each state applies text, keyboard, categories, loading and selected chip together, so every
    // emission must carry the full state and not just the fields that changed.
    lifecycleOwner.collectFlow(mapViewModel.uiStateFlow) { state: SearchFieldState ->
        setText(state.text)
        hideKeyboard(state.shouldHideKeyboard)
        bindCategoriesData(state.categories)
        setLoading(state.loading)
        bindCategoryChip(state.selectedCategory)
    }
}
