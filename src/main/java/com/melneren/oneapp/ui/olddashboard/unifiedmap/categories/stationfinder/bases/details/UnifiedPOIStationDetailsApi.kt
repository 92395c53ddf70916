/*
 * Extends the category details contract with a station type that each implementing station details
 * screen must supply.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.details

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsContract
import oneapp.domain.dto.unifiedmap.poi.POIBase

interface UnifiedPOIStationDetailsApi :
    UnifiedCategoryDetailsContract {

    val type: POIBase.StationType

}
