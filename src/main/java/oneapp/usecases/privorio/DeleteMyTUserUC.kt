package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.DeleteMyTUserModel
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService
import app.valneto.DeleteUserUseCase
import app.valneto.PrivorioHolderUseCase

class DeleteMyTUserUC(
    private val privorioRepository: PrivorioService
) : DeleteUserUseCase {

    /**
     * Only the error field is set; the throwable becomes one Resource.Error tagged
     * DataSource2.UseCase.
     */
    private fun toErrorState(throwable: Throwable) =
        DeleteMyTUserUCState(
            error = listOf(Resource.Error(throwable, DataSource2.UseCase()))
        )

    override fun deleteUser(deleteMyTUserModel: DeleteMyTUserModel): Flow<PrivorioHolderUseCase> =
        withFallbackValue(
            fallbackState = DeleteMyTUserUCState(isLoading = true),
            fallbackError = ::toErrorState
        ) {
            // Invited users are addressed by e-mail, all others by their user id
            when (deleteMyTUserModel.userStatus) {
                // Only INVITED takes this branch; every other status, including any added later,
                // goes to removePrivorioUser.
                Privorio.AdditionalUser.Status.INVITED -> {
                    privorioRepository.invitePrivorioUser(
                        deleteMyTUserModel.serialNumber,
                        deleteMyTUserModel.userEmail
                    ).let { result ->
                        DeleteMyTUserUCState(
                            privorioDetails = result.remoteSource.data,
                            error = result.errors
                        )
                    }
                }
                else -> {
                    privorioRepository.removePrivorioUser(
                        deleteMyTUserModel.serialNumber,
                        deleteMyTUserModel.userId
                    ).let { result ->
                        DeleteMyTUserUCState(
                            privorioDetails = result.remoteSource.data,
                            error = result.errors
                        )
                    }
                }
            }
        }
}
