/*
 * Builds a state with the owner's phone number and the first phone number of each active or
 * pending key persona for a vehicle. loadStatus hands runFlow a loading state, the error mapper
 * and a block that combines the user-details stream with the key-entry stream for the VIN. Each
 * combined emission rebuilds the whole state from the latest values of both streams.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.evreza.usecase.KeyIdentity
import app.evreza.usecase.KeyRequestUseCase
import app.evreza.usecase.KeyEntryList
import app.evreza.usecase.VehicleStatusUseCase
import user.UserDetailsUseCase
import user.UserDetailsState

/** A use case that gets restricted phone numbers */
class GetNotAllowedNumbersForSharingUC(
    private val getUserDetailsUC: UserDetailsUseCase,
    private val evreZaObservePersonasUC: KeyRequestUseCase
) : VehicleStatusUseCase {

    override fun loadStatus(vehicleVin: String): Flow<KeyIdentity> =
        runFlow(
            startWith = GetNotAllowedNumbersForSharingUCState(isLoading = true),
            onError = ::toErrorState
        ) {
            // combine waits until both flows have emitted once, then emits again whenever either
            // one does, using the latest value of the other.
            combine(
                getUserDetailsUC(),
                evreZaObservePersonasUC.requestKeys(vehicleVin)
            ) { userDetailsState: UserDetailsState, keyEntries: KeyEntryList ->
                GetNotAllowedNumbersForSharingUCState(
                    ownerPhoneNumber = getPrimaryPhoneNumber(userDetailsState.userDetails),
                    guestPhoneNumbers = filterNotAllowedNumbers(keyEntries.getKeyEntries())
                )
            }
        }

    /** Takes the first phone number of every active or pending persona. */
    private fun filterNotAllowedNumbers(issuedPersonas: List<EvreZaPersona>): List<String> =
        issuedPersonas
            .filter {
                // A persona with no general section has a null status, which is not in this list,
                // so it is dropped.
                it.general?.status in listOf(
                    EvreZaPersonaGeneral.Status.ACTIVE,
                    EvreZaPersonaGeneral.Status.PENDING
                )
            }.mapNotNull {
                // Only the first number is kept, and personas with no info or an empty phone list
                // are skipped by mapNotNull.
                it.info?.phoneNumbers?.getOrNull(0)
            }

    /**
     * Joins country code and number with no separator, so "44" and "7700900123" become
     * "447700900123". Falls back to String.empty() when there are no details or no numbers.
     */
    private fun getPrimaryPhoneNumber(userDetails: UserDetails?): String =
        userDetails?.phoneNumbers?.getOrNull(index = 0)?.let { phoneNumber ->
            "${phoneNumber.countryCode}${phoneNumber.phoneNumber}"
        } ?: String.empty()

    /** Create proper state message according to error state. */
    private fun toErrorState(error: Throwable): GetNotAllowedNumbersForSharingUCState =
        GetNotAllowedNumbersForSharingUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
}
