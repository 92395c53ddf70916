package app.valneto

interface PrivorioInviteUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    /**
     * Takes serial number first, then email, which is the reverse of
     * PrivorioAccessUseCase.grantAccess.
     */
    fun invite(serialNumber: String, inviteeEmail: String): kotlinx.coroutines.flow.Flow<PrivorioInfo>


}
