/*
 * Declares the charging-station details contract, adding nothing beyond the shared POI station
 * details API.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.details

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.details.UnifiedPOIStationDetailsApi

interface ChargingStationDetailsContract : UnifiedPOIStationDetailsApi
