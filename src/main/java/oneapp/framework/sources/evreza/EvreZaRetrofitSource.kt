/*
 * Wraps three remote calls of a vehicle unlock flow, each returning its outcome as a Resource.
 * checkUnlockSupport registers the VIN and brand and yields true whenever that call does not
 * throw. getBrandUnlockToken starts an HSM unlock and returns the tscRequestId from the response.
 * getHsmStatus sends a VIN and that kind of id to getUnlockStatus and maps the reply to
 * EvreZaUnlockHSMStatus.
 */
package oneapp.framework.sources.evreza

import app.network.api.EvreZaApi
import app.evreza.EvreZaFileLogger
import okhttp3.ResponseBody
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaUnlockHSMStatus
import oneapp.domain.internal.bases.source.RequestStrategy
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.framework.network.models.evreza.DKSelfRegisterRequest
import oneapp.framework.transformations.toUnlockHsmStatus
import app.data.evreza.EvreZaUnlockRepository

/**
 * Implements EvreZaUnlockRepository over EvreZaApi; each call logs, then runs inside
 * executeRequest with the standard request strategy.
 */
internal class EvreZaRetrofitSource(
    private val evreZaAggregator: EvreZaApi,
    private val dkFileLogger: EvreZaFileLogger,
) : EvreZaUnlockRepository {

    /**
     * The result comes from registerEndorsementOwner alone, so this block never produces false: it
     * either returns true or throws DKInternalException.
     */
    override suspend fun checkUnlockSupport(
        vin: String,
        brand: String
    ): Resource<Boolean> =
        executeRequest(RequestStrategy.Standard()) {
            dkFileLogger.logD(
                clazz = this::class.java,
                message = "DKLog selfRegisterKey vin = $vin, brand = $brand",
                internalEnabled = true
            )
            // The same request type, built from vin and brand, is sent by both checkUnlockSupport
            // and getBrandUnlockToken.
            val requestPayload = DKSelfRegisterRequest(
                vin = vin,
                brand = brand
            )

            try {
                // The body is not read; a successful call is all that counts.
                val deferredJsonBody: ResponseBody = evreZaAggregator.registerEndorsementOwner(
                    body = requestPayload
                )
            } catch (e: Exception) {
                // Any exception from the registration call is rethrown as
                // EndorsementOwnerRequestError, keeping the original in the wrapped exceptions.
                throw DKInternalException(
                    code = EvreZaError.EndorsementOwnerRequestError,
                    wrappedExceptions = listOf(e)
                )
            }
            // Reached only after registration returned without an exception.
            true
        }

    /**
     * Returns the request id from the unlock response, not any field of the response body beyond
     * it. Unlike checkUnlockSupport, exceptions from requestHsmUnlock are not rewrapped here.
     */
    override suspend fun getBrandUnlockToken(
        vin: String,
        brand: String
    ): Resource<String> =
        executeRequest<String>(RequestStrategy.Standard()) {
            dkFileLogger.logD(
                clazz = this::class.java,
                message = "DKLog unlockHSM vin = $vin, brand = $brand",
                internalEnabled = true
            )
            val requestPayload = DKSelfRegisterRequest(
                vin = vin,
                brand = brand
            )
            evreZaAggregator.requestHsmUnlock(
                body = requestPayload
            ).tscRequestId
        }

    /**
     * The raw status response is converted by toUnlockHsmStatus, so its mapping rules decide the
     * returned status.
     */
    override suspend fun getHsmStatus(
        vin: String,
        tscId: String
    ): Resource<EvreZaUnlockHSMStatus> =
        executeRequest<EvreZaUnlockHSMStatus>(RequestStrategy.Standard()) {
            dkFileLogger.logD(
                clazz = this::class.java,
                message = "DKLog checkUnlockHSMStatus vin = $vin",
                internalEnabled = true
            )
            // tscId is forwarded unchanged.
            evreZaAggregator.getUnlockStatus(
                vin = vin,
                tscRequestId = tscId
            ).toUnlockHsmStatus()
        }
}
