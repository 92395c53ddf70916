package app.valneto

interface WallboxesUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    /**
     * Because invoke is an operator, callers can write useCase() to obtain the PrivorioInfoHolder
     * flow.
     */
    operator fun invoke(): kotlinx.coroutines.flow.Flow<PrivorioInfoHolder>


}
