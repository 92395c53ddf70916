/*
 * Shifts a map point diagonally by a distance in metres, giving the south-east or north-west
 * corner of a square around a centre; both methods use the same arithmetic and differ only in the
 * signs applied.
 */
package com.melneren.oneapp.util

import oneapp.domain.dto.map.MapLatLng

/**
 * Moves a point by a distance in metres along the earth's surface.
 */
object GeoOffsetCalculator {

    private const val EARTH_RADIUS_IN_METERS = 6371009

    @JvmStatic
    fun offsetSouthEast(center: MapLatLng, radius: Double): MapLatLng {

        // Dividing the distance by the earth radius gives the angle it covers in radians.
        val radDist = radius / EARTH_RADIUS_IN_METERS

        val verticalOffsetDegrees = Math.toDegrees(radDist)
        // Longitude degrees shrink with cos(latitude), so at 60° (cos 0.5) the east-west offset is
        // twice the north-south one, and near the poles it grows without bound.
        val horizontalOffsetDegrees = Math.toDegrees(radDist) / Math.cos(Math.toRadians(center.lat))

        return MapLatLng(center.lat - verticalOffsetDegrees, center.lng + horizontalOffsetDegrees)

    }

    @JvmStatic
    fun offsetNorthWest(center: MapLatLng, radius: Double): MapLatLng {

        val radDist = radius / EARTH_RADIUS_IN_METERS

        val verticalOffsetDegrees = Math.toDegrees(radDist)
        val horizontalOffsetDegrees = Math.toDegrees(radDist) / Math.cos(Math.toRadians(center.lat))

        return MapLatLng(center.lat + verticalOffsetDegrees, center.lng - horizontalOffsetDegrees)

    }
}
