package oneapp.framework.sources.melranix

import app.network.api.MelraNixApi
import melranix.MelraNixData
import melranix.MelraNixStatus
import mileage.verification.MelraNixWriter
import oneapp.domain.dto.melranix.MelraNixStatusState
import oneapp.domain.dto.melranix.MelraNixStatusSubState
import oneapp.domain.dto.melranix.SubmitMelraNixStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toDomain
import oneapp.framework.transformations.toRequest
import oneapp.utilsnative.extensions.empty

class MelraNixRetrofitSource(private val melraNixServices: MelraNixApi) :
    MelraNixWriter {

    /**
     * Start mileage verification
     */
    override suspend fun sendRequest(
        vin: String,
        requestType: String
    ): Resource<Boolean> = executeRequest(DataSource2.Remote()) {
        // The response body is discarded. True is reached only when the call returns rather than
        // throws.
        melraNixServices.updateMelraNix(vin, requestType)
        true
    }

    /**
     * Submit mileage verification data
     */
    override suspend fun submitData(
        vin: String, data: MelraNixData
    ): Resource<SubmitMelraNixStatus> =
        executeRequest(DataSource2.Remote()) {
            // Only the response's result field is kept, converted to the domain status through
            // fromResult.
            melraNixServices.submitMelraNix(vin, data.toRequest()).result.let {
                SubmitMelraNixStatus.fromResult(it)
            }
        }

    /**
     * Get mileage verification status, falling back to a NOT_FOUND status when none exists
     */
    override suspend fun getStatus(vin: String): Resource<MelraNixStatus> {
        // The placeholder keeps the requested vin, with no attempts, user or mileage unit, so
        // callers can still tell which vehicle the status belongs to.
        return executeRequest(DataSource2.Remote()) {
            return@executeRequest melraNixServices.getMelraNix(vin).toDomain()
        }.handleNotFound(
            MelraNixStatus(
                attempts = null,
                state = MelraNixStatusState.NOT_FOUND,
                subState = MelraNixStatusSubState.NOT_FOUND,
                user = null,
                vin = vin,
                vehicleMileageUnit = null
            )
        )
    }

}
