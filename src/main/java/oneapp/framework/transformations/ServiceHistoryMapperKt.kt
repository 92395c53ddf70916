/*
 * Turns the network service history response into the app's ServiceHistorySummary. Each history
 * and its servicing dealer are copied field for field, with no reformatting of dates, mileage or
 * units.
 */
package oneapp.framework.transformations

import app.servicehistory.ServiceHistorySummary
import oneapp.framework.network.models.ServiceHistorySummaryPayload
import oneapp.framework.network.models.ServiceHistorySummaryResponse

fun ServiceHistorySummaryPayload.ServiceHistory.ServicingDealer.toServicingDealerDto() =
    ServiceHistorySummary.ServiceHistory.ServicingDealer(
        servicingDealerCode = servicingDealerCode,
        servicingDealerName = servicingDealerName,
        address = address,
        city = city,
        state = state,
        country = country,
        zip = zip,
        latitude = latitude,
        longitude = longitude,
        phone = phone
    )

/**
 * A history with no servicing dealer keeps a null dealer. Every other field is copied as received.
 */
fun ServiceHistorySummaryPayload.ServiceHistory.toServiceHistoryDto() =
    ServiceHistorySummary.ServiceHistory(
        serviceDate = serviceDate,
        servicingDealer = servicingDealer?.toServicingDealerDto(),
        serviceCategory = serviceCategory,
        mileage = mileage,
        unit = unit,
        roNumber = roNumber,
        operationsPerformed = operationsPerformed,
        serviceProvider = serviceProvider,
    )

/**
 * A null payload and a null history list both give an empty serviceHistories list, because orEmpty
 * applies to the end of the safe-call chain. Histories keep their response order.
 */
fun ServiceHistorySummaryResponse.toServiceHistorySummaryDto(): ServiceHistorySummary =
    ServiceHistorySummary(
        serviceHistories = payload?.serviceHistories?.map { it.toServiceHistoryDto() }.orEmpty()
    )
