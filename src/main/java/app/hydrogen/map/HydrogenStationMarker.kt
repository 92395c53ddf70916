/*
 * Category interface for hydrogen station markers, adding no members.
 */
package app.hydrogen.map

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.PoiStationsCategory

interface HydrogenStationMarker : PoiStationsCategory
