package app.valneto

interface PrivorioAccessUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    /**
     * Takes email first, then serial number, which is the reverse of PrivorioInviteUseCase.invite.
     */
    fun grantAccess(userEmail: String, serialNumber: String): kotlinx.coroutines.flow.Flow<PrivorioFeature>


}
