/*
 * Wraps an optional TelemetryDetailsOld payload in a BaseResponse; @Expose lets Gson include it
 * when exposure filtering is on, and the class is deprecated.
 */
package com.melneren.oneapp.domainoneapp.dashboard

import com.google.gson.annotations.Expose
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.vehicle.TelemetryDetailsOld

@Deprecated(
    message = "use OdometerDetailsResponse instead"
)

data class OdometerDetailsResponseOld(
    @Expose
    val payload: TelemetryDetailsOld?
) : BaseResponse()
