/*
 * Declares a charging-station map item type that adds nothing to PoiStationsCategory.
 */
package app.map.chargingstations

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.PoiStationsCategory

interface ChargingStationsMapItem : PoiStationsCategory
