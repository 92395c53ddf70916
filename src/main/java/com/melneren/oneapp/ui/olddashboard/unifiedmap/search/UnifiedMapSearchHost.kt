/*
 * Defines what a map search screen's host must expose: observable loading, query, selection,
 * result chip, item list and empty state, plus the search field callback and an item click hook.
 * SearchAction lists the actions a search can raise.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search

import app.chips.ChipModel
import app.result.DataAdapter
import app.ui.items.UnifiedMapSearchItemWrapper
import oneapp.design.widgets.input.OASearchField
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.utils.bases.binding.ObservableFieldKt

interface UnifiedMapSearchHost {

    sealed class SearchAction {

        data class Search(val type: AlbeLioType) : SearchAction()

        data object Favourites : SearchAction()

        data class OnStationSelected(
            val metadata: PlaceSearch,
        ) : SearchAction()
    }

    fun isLoading(): ObservableFieldKt<Boolean>

    fun getQuery(): ObservableFieldKt<String>

    /**
     * Nullable, so a host may supply no search field callback.
     */
    fun getSearchField(): OASearchField.SearchFieldCallback?

    fun getSelectedPosition(): ObservableFieldKt<Int>

    fun getResults(): ObservableFieldKt<ChipModel?>

    fun getItems(): ObservableFieldKt<DataAdapter<UnifiedMapSearchItemWrapper>>

    /**
     * The item id is untyped, so any value can be passed with the adapter position.
     */
    fun onItemClick(adapterPosition: Int, itemId: Any)

    fun isEmptyResults(): ObservableFieldKt<Boolean>
}
