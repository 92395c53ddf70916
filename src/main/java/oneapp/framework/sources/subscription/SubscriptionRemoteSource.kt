/*
 * Sends a vehicle's subscription requests to the subscription API and turns the replies into
 * domain results. Every call runs inside executeRequest, tagged as a remote source, so each method
 * only supplies the body of that block. Vehicle fields become request parameters, and missing
 * values fall back through orEmpty. Submitting is the only call that handles failures itself: the
 * injected mapper turns bad response statuses and network errors into exceptions thrown out of the
 * request block.
 */
package oneapp.framework.sources.subscription

import app.network.api.SubscriptionApi
import com.melneren.oneapp.domainoneapp.subscription.CancelSubscriptionPlusRequest
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionIDField
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.responseToExternalSubscriptions
import oneapp.framework.transformations.payloadToVehicleSubscriptions
import oneapp.framework.transformations.toSubscriptionsRequest
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.orEmpty
import app.domain.subscription.SubscriptionRequestSource
import subscription.ExternalSubscriptions
import subscription.SubmitSubscriptions
import subscription.VehicleSubscriptions

class SubscriptionRemoteSource(
    private val aggregatorSubscriptionServices: SubscriptionApi,
    private val subscriptionErrorMapper: SubscriptionExceptionMapper,
) : SubscriptionRequestSource {

    override suspend fun submitSubscriptions(
        dateTime: Long,
        submitSubscriptions: SubmitSubscriptions,
        vin: String,
        v2Api: Boolean
    ): Resource<Boolean> = executeRequest(source = DataSource2.Remote()) {
        // Network errors and failed response statuses are mapped to subscription exceptions
        try {
            // The response is kept only so its status can be read; nothing from its body reaches
            // the result.
            aggregatorSubscriptionServices.createSubscriptions(
                dateTime,
                submitSubscriptions.toSubscriptionsRequest(),
                vin,
                v2Api
            ).also {
                // If the mapper recognises the status, it returns an exception, which is thrown;
                // if it returns null, the call succeeds.
                subscriptionErrorMapper.fromResponseStatus(it.status)?.let {
                    throw it
                }
            }
            return@executeRequest null
        } catch (networkError: OneAppNetworkError) {
            // If the mapper has no subscription-specific exception for this network error, the
            // original error is rethrown unchanged.
            throw subscriptionErrorMapper.fromNetworkError(networkError) ?: networkError
        }
    }

    override suspend fun deactivateSubscriptions(
        vehicle: VehicleAggregator,
        guid: String,
        time: Long,
        deactivatedSubscriptions: List<String>
    ): Resource<Boolean> = executeRequest(source = DataSource2.Remote()) {
        // The IDs to cancel are wrapped in a SubscriptionIDField, and the other request fields are
        // sent as an empty list or null.
        SubscriptionIDField().apply { subscriptionIds = deactivatedSubscriptions }.let {
            aggregatorSubscriptionServices.cancelSubscription(
                time,
                CancelSubscriptionPlusRequest(
                    guid,
                    vehicle?.vin.orEmpty(),
                    vehicle?.general?.generation?.backendKey.orEmpty(),
                    it,
                    emptyList(),
                    null,
                    null,
                    null
                )
            )
            // As with submitting, cancelling returns null from the block instead of a value taken
            // from the response.
            return@executeRequest null
        }
    }

    override suspend fun fetchExternalSubscriptions(
        vehicle: VehicleAggregator,
        timestampUTC: Long
    ): Resource<ExternalSubscriptions> = executeRequest(source = DataSource2.Remote()) {
        // Without a VIN the request goes out with an empty VIN.
        aggregatorSubscriptionServices.getExternalVehicleSubscriptions(
            vehicle?.vin ?: "",
            timestampUTC
        ).responseToExternalSubscriptions()
    }

    override suspend fun fetchVehicleSubscriptions(
        vehicle: VehicleAggregator,
        processName: String,
        time: Long
    ): Resource<VehicleSubscriptions?> = executeRequest(source = DataSource2.Remote()) {
        // If the response has no payload, the result is a null VehicleSubscriptions instead of an
        // error.
        aggregatorSubscriptionServices.getVehicleSubscriptions(
            vehicle?.vin.orEmpty(),
            vehicle?.general?.generation?.backendKey.orEmpty(),
            vehicle?.general?.asiCode.orEmpty(),
            vehicle?.general?.hwType.orEmpty(),
            time,
            processName
        ).payload?.payloadToVehicleSubscriptions()
    }
}
