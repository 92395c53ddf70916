/*
 * Contract for claiming a Privorio with a serial number, a country code and a PIN, emitting
 * PrivorioSharingState.
 */
package app.valneto

interface ClaimPrivorioUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    fun claimPrivorio(data: ClaimPrivorioData): kotlinx.coroutines.flow.Flow<PrivorioSharingState>

    data class ClaimPrivorioData(
        val serialNumber: String,
        val countryCode: String,
        val pinCode: String,
    )


}
