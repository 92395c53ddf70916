/*
 * Lists the kinds of search rows; RESULT also serves as the adapter's payload tag.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter

enum class UnifiedMapSearchItemType {
    RESULT,
    RECENT,
    DESTINATIONS;

    companion object
}
