// Stand-in for Mapbox Search core (bindgen) types, as the search code hands them around.
package com.mapbox.search.internal.bindgen

import com.mapbox.geojson.Point

enum class ApiType { SBS }

enum class OpenMode { ALWAYS_OPEN, TEMPORARILY_CLOSED, PERMANENTLY_CLOSED, SCHEDULED }

class OpenPeriod(val openD: Byte, val openH: Byte, val openM: Byte, val closedD: Byte, val closedH: Byte, val closedM: Byte)

class OpenHours(val mode: OpenMode, val periods: List<OpenPeriod>)

class ParkingData(val capacity: Int, val forDisabilities: Int)

class ImageInfo(val width: Int, val height: Int, val url: String)

class RoutablePoint(val point: Point, val name: String)

class LonLatBBox(val min: Point, val max: Point)

class HttpError(val httpCode: Int, val message: String)

class Error(val typeInfo: Type, val httpError: HttpError) {
    enum class Type { HTTP_ERROR }
}

class UserActivityReporterOptions(val accessToken: String, val userAgent: String, val eventsUrl: String?)

/** Reports user activity to the search service; the stand-in sends nothing. */
class UserActivityReporter private constructor(val options: UserActivityReporterOptions) {
    companion object {
        @JvmStatic
        fun getOrCreate(options: UserActivityReporterOptions): UserActivityReporter = UserActivityReporter(options)
    }
}
