/*
 * Registers a contact for a vehicle key share: it gets a key pair, asks the service to endorse the
 * phone number for the selected vehicle, then stores the returned persona as pending. The key-pair
 * state decides the next step in register. A signed state asks the caller to authenticate. A ready
 * state loads the vehicle and account and then calls getEndorseByPhoneNrStream. Any other state
 * passes on its errors and loading flag. onRegistrationResult hands an authentication result to
 * the key-pair use case.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import evreza.aggregator.EvreZaService
import app.evreza.usecase.KeyPairUseCase
import app.evreza.usecase.KeyRegistrationUseCase
import app.vehicle.VehicleRuleUseCase
import java.security.Signature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.orEmpty

/**
 * runFlow and getCombinedVehicleAccountStreams come from AEvreZaBaseUC, and the vehicle and
 * aggregator dependencies are passed only to that base.
 */
class EvreZaShareUC(
    evreZaRepository: EvreZaService,
    signatureUC: KeyPairUseCase,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository), KeyRegistrationUseCase {

    private val repository = evreZaRepository
    private val signatureUseCase = signatureUC

    override fun register(
        firstName: String,
        lastName: String,
        phoneNumber: String
    ) = runFlow(startWith = EvreZaShareUCState(isLoading = true), onError = ::errorState) {
        // flatMapLatest cancels the work started for an earlier key-pair state when a new one
        // arrives, so an endorsement begun in an older ready state is dropped.
        signatureUseCase.createKeyPair(false).flatMapLatest { signatureState ->
            when {
                // isSigned is tested before isReady, so a state that has both flags only asks for
                // authentication and sends no endorsement.
                signatureState.isSigned ->
                    flowOf(
                        EvreZaShareUCState(
                            needAuthenticate = true,
                            dkSignature = signatureState.signatureKey
                        )
                    )

                // Endorsement runs only when neither the vehicle nor the account stream has
                // errors.
                signatureState.isReady -> getCombinedVehicleAccountStreams(null).flatMapLatest { (vehicle, account) ->
                    if (!account.hasError() && !vehicle.hasError()) {
                        getEndorseByPhoneNrStream(
                            firstName = firstName,
                            lastName = lastName,
                            phoneNumber = phoneNumber,
                            vin = vehicle.vehicleVin,
                            accountGuid = account.accountGuid,
                            signature = signatureState.signatureKey
                        ).map {
                            // Only errors and the loading flag are copied from the step, so no
                            // signature goes out with these states.
                            EvreZaShareUCState(
                                errors = it.errors,
                                isLoading = it.isLoading,
                            )
                        }
                    } else {
                        // Vehicle errors come first, so one vehicle error and two account errors
                        // give a three-item list in that order.
                        flowOf(EvreZaShareUCState(errors = vehicle.errors + account.errors))
                    }
                }

                else -> flowOf(
                    EvreZaShareUCState(
                        errors = signatureState.errors,
                        isLoading = signatureState.isLoading
                    )
                )
            }
        }
    }

    override fun onRegistrationResult(result: DKSignatureResult) =
        signatureUseCase.onKeyPairResult(result)

    /**
     * Without a signature, the service is never called and the flow emits one error.
     */
    private fun getEndorseByPhoneNrStream(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        vin: String,
        accountGuid: String,
        signature: Signature?
    ): Flow<StepSubstate> = signature?.let {
        // Wrapping the call in flow means the service request runs only when the flow is
        // collected.
        flow {
            emit(
                repository.getShareEvreZa(
                    phoneNumber = phoneNumber,
                    vin = vin,
                    signature = signature
                )
            )
        }.flatMapLatest { response ->
            val personaGeneral = response.sdkSource.data
            when {
                // Source errors win over a persona id, even when the response also holds one.
                response.hasSources() -> flowOf(StepSubstate(errors = response.collectSources()))

                // A null or blank persona id goes to the else branch, which reports the missing
                // endorsement details.
                !personaGeneral?.personaId.isNullOrBlank() -> {
                    // Store the endorsed persona as pending until the share is confirmed
                    val personaId = personaGeneral?.personaId.orEmpty()
                    val personaStatus = EvreZaPersonaGeneral(
                        personaId = personaId,
                        vehicleVin = vin,
                        status = EvreZaPersonaGeneral.Status.PENDING
                    )
                    val personaInfo = EvreZaPersonaInfo(
                        personaId = personaId,
                        firstName = firstName,
                        lastName = lastName,
                        phoneNumbers = listOf(phoneNumber),
                        updateTimestamp = null
                    )
                    val persona = EvreZaPersona(
                        personaId = personaId,
                        vehicleVin = vin,
                        general = personaStatus,
                        info = personaInfo
                    )
                    // This branch returns the save flow, so a successful endorsement ends as one
                    // empty StepSubstate, with no errors and no loading.
                    saveTemporaryPersonaInfo(persona, accountGuid)
                }

                else -> flowOf(
                    StepSubstate(
                        errors = listOf(
                            Resource.Error<Nothing>(
                                DKInternalException(EvreZaError.MissingDetailsFromEndorseByPhoneNumber),
                                type = DataSource2.UseCase()
                            )
                        )
                    )
                )
            }
        }.onStart {
            // Collectors see a loading substate before the service call starts.
            emit(StepSubstate(isLoading = true))
        }
    } ?: flowOf(StepSubstate(errors = listOf<Resource.Error<*>>(Resource.Error<Nothing>(Exception("missing signature"), type = DataSource2.UseCase()))))

    /**
     * Whatever addDigitalKeys returns is thrown away, and the result is always mapped to an empty
     * StepSubstate.
     */
    private fun saveTemporaryPersonaInfo(persona: EvreZaPersona, accountGuid: String) =
        flow {
            emit(repository.addDigitalKeys(listOf(persona), accountGuid))
        }.map {
            StepSubstate()
        }

    /**
     * Turns any thrown error into a state with one use-case error. register passes this as
     * runFlow's onError.
     */
    private fun errorState(error: Throwable) =
        EvreZaShareUCState(errors = listOf(Resource.Error<Nothing>(error, type = DataSource2.UseCase())))

    /**
     * Compares by value on errors and isLoading, so two default substates are equal.
     */
    class StepSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StepSubstate) return false

            if (errors != other.errors) return false
            return isLoading == other.isLoading
        }

        override fun hashCode(): Int {
            var result = errors.hashCode()
            result = 31 * result + isLoading.hashCode()
            return result
        }

        override fun toString(): String {
            return "StepSubstate(errors=$errors, isLoading=$isLoading)"
        }
    }
}
