/*
 * Combines the unified category contract with camera and filter listener callbacks, adding the
 * station type a category loads points for.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map

import app.listeners.CameraInfoListener
import app.listeners.FilterListener
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import oneapp.domain.dto.unifiedmap.poi.POIBase

interface PoiStationsCategory: UnifiedCategoryContract, CameraInfoListener, FilterListener {
    val type: POIBase.StationType
}
