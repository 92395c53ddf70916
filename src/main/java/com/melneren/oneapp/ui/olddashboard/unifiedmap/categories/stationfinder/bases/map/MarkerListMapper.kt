/*
 * Maps a list of POI markers to map marker info; subclasses define how one marker converts given
 * its list position.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import map.PoiMarker
import map.Transformer
import app.map.marker.MapMarkerInfo

abstract class MarkerListMapper<InputType : PoiMarker> : Transformer<InputType, MapMarkerInfo> {

    /**
     * Returning null drops that input. Order follows the original list, so if the second item is
     * dropped the third still gets 3.
     */
    abstract fun convert(order: Int, wrapper: InputType): MapMarkerInfo?

    // Order is 1-based; inputs that convert to null are skipped.
    fun convertAll(input: List<InputType>): List<MapMarkerInfo> =
        input.mapIndexedNotNull { i, data ->
            convert(order = i + 1, wrapper = data)
        }

    /**
     * A drawable resource id with its width and height; as a data class, equal values compare
     * equal.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    data class DrawableWithSize(

        @DrawableRes
        val drawable: Int,

        val width: Int,

        val height: Int
    )
}
