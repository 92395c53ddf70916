/*
 * Maps view-pager positions to tab types; fromPosition returns OVERVIEW for any position that
 * matches no entry.
 */
package com.melneren.oneapp.ui.commondafhiubi.viewpager

import app.tabs3.TabType

enum class CommonInsuranceDaTabType(val position: Int) : TabType {
    OVERVIEW(0),
    ALL_TRIPS(1);

    companion object {
        fun fromPosition(position: Int): CommonInsuranceDaTabType =
            entries.find { it.position == position } ?: OVERVIEW
    }
}
