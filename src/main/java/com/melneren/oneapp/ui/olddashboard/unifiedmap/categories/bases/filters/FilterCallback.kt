/*
 * Single-method listener through which a filter sheet reports the chosen MapFilter.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters

import app.bridevio.MapFilter

 fun interface FilterCallback {
    fun onFilterUpdated(resultData: MapFilter)
}
