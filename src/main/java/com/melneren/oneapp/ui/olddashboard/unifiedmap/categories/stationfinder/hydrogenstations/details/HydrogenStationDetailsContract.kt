/*
 * Declares the hydrogen station details contract as the shared station-details API, adding no
 * members.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.details

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.details.UnifiedPOIStationDetailsApi

internal interface HydrogenStationDetailsContract : UnifiedPOIStationDetailsApi
