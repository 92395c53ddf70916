/*
 * Converts the vehicle order tracking response into the garage OrdersList model.
 * extractVotVehicles walks the payload, the orders list and each vehicle, then maps that vehicle's
 * order, dealer, status and preprocessed step blocks with the smaller mappers below. Optional
 * blocks map to null. A vehicle with no preprocessed block, or a step with no status, throws and
 * aborts the whole list.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.garage.OrdersList
import oneapp.framework.network.models.CurrentStatus
import oneapp.framework.network.models.DealerDetails
import oneapp.framework.network.models.OrderDetails
import oneapp.framework.network.models.Preprocessed
import oneapp.framework.network.models.Step
import oneapp.framework.network.models.Steps
import oneapp.framework.network.models.VOTResponse
import oneapp.framework.network.models.VOTVehicle
import oneapp.utilsnative.extensions.logMessage

/**
 * Returns null when either the payload or its orders list is missing; an empty orders list gives
 * an empty list.
 */
fun VOTResponse.extractVotVehicles(): List<OrdersList.VOTVehicle>? {
    return payload?.toOrdersList()?.votVehicleList
}

fun CurrentStatus.toStatus() = OrdersList.VOTVehicle.CurrentStatus(
    currentStatus = currentStatus
)

fun DealerDetails.toDealer() = OrdersList.VOTVehicle.DealerDetails(
    phone = phone,
    addressFirst = addressFirst,
    addressSecond = addressSecond,
    name = name,
    email = email
)

/**
 * A missing stopped flag is treated as not stopped.
 */
fun OrderDetails.toOrderDetails() = OrdersList.VOTVehicle.OrderDetails(
    transmission = transmission,
    orderId = orderId,
    engine = engine,
    modelCode = modelCode,
    imageUrl = imageUrl,
    vehicleModel = vehicleModel,
    vehicleExternalColor = vehicleExternalColor,
    orderToBeDisplayed = orderToBeDisplayed,
    stopped = stopped ?: false
)

/**
 * requireNotNull throws IllegalArgumentException for a missing status; otherwise the backend
 * string is looked up with findByBackendValue.
 */
fun Step.toStep() = OrdersList.VOTVehicle.Preprocessed.Steps.Step(
    iconKey = iconKey,
    status = requireNotNull(status)
        .let { OrdersList.VOTVehicle.Preprocessed.Steps.Step.Status.findByBackendValue(it) },
    location = location
)

fun Steps.toSteps() = OrdersList.VOTVehicle.Preprocessed.Steps(
    processedOrder = processedOrder?.toStep(),
    buildInProgress = buildInProgress?.toStep(),
    leftTheFactory = leftTheFactory?.toStep(),
    inTransit = inTransit?.toStep(),
    arrivedAtRetailer = arrivedAtRetailer?.toStep()
)

fun Preprocessed.toPreprocessed() = OrdersList.VOTVehicle.Preprocessed(
    steps = steps.toSteps()
)

/**
 * Only preprocessed is mandatory; the other three blocks become null when absent.
 */
fun VOTVehicle.toVehicle() = OrdersList.VOTVehicle(
    orderDetails = orderDetails?.toOrderDetails(),
    // A missing preprocessed block is logged before the failure is thrown
    preprocessed = requireNotNull(preprocessed) {
        logMessage(VOTVehicle::class.java, "Preprocessed vot step cannot be null")
    }.toPreprocessed(),
    currentStatus = currentStatus?.toStatus(),
    dealerDetails = dealerDetails?.toDealer()
)

fun oneapp.framework.network.models.OrdersList.toOrdersList(): OrdersList {
    return OrdersList(
        votVehicleList = ordersList?.map { it.toVehicle() }
    )
}
