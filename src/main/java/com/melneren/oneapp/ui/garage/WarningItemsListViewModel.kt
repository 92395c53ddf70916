package com.melneren.oneapp.ui.garage

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaItem
import com.melneren.oneapp.ui.BaseViewModel
import oneapp.utilsnative.extensions.containsIgnoreCase
import oneapp.utilsnative.extensions.orZero
import app.resources3.StringResourceIds
import oneapp.domain.internal.dialogs.DialogTextModel

/**
 * View model class for WarningsList screen.
 */
class WarningItemsListViewModel : BaseViewModel() {

    /**
     * Getter method for `warning items array list`.
     * @return `arrayList` of `DraveRiaItem`.
     */
    var warningItems: ArrayList<DraveRiaItem>? = null
        private set


    /**
     * Adds the items whose title contains the search text to the filtered list.
     *
     * @param searchTxt search text
     * @return number of filtered `DraveRiaItem`
     */
    private fun filterByTitle(searchTxt: String): Int {
        // Appends to filteredItems without clearing it, so callers clear it first. Matching
        // ignores case, and items with a null title never match.
        warningItems?.forEach { item ->
            if (item.dashboardLightTitle?.containsIgnoreCase(searchTxt) == true) {
                filteredItems.add(item)
            }
        }
        return filteredItems.size.orZero()
    }

    /**
     * Getter method for DraveRia adapter.
     * @return adapter
     */
    var adapter: DraveRiaAdapter = DraveRiaAdapter()
        private set

    private val filteredItems = ArrayList<DraveRiaItem>()

    /**
     * Listener to search warnings based on title.
     * @param view search widget
     * @param actionId input stimulus
     */
    fun onEditorAction(view: TextView?, actionId: Int): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                filteredItems.clear()
                // Despite its name, empty is true when at least one title matched.
                val empty = filterByTitle(view?.text.toString().trim()) > 0
                if (empty) {
                    adapter.setItems(filteredItems)
                } else {
                    // With no match, the adapter keeps its current items and only a message is
                    // shown.
                    showMessage(DialogTextModel(StringResourceIds.warning_no_results_found))
                }
                // Consumes the search action; other IME actions are left to the caller.
                true
            }
            else -> false
        }
    }

    /**
     * Clear search action.
     * @param count length of the query text
     */
    fun onSearchTextChanged(count: Int) {
        // The full list is restored only when the query is cleared to zero length.
        if (count == 0) {
            adapter.setItems(warningItems)
        }
        filteredItems.clear()
    }

    /**
     * This method will be called with required data to display warnings screen.
     *
     * @param intent intent data.
     */
    fun initData(intent: Intent) {
        // Null when the intent has no "DraveRiaPayload" extra.
        warningItems = intent.getParcelableArrayListExtra("DraveRiaPayload")
        adapter.setItems(warningItems)
    }
}
