package app.valneto

interface PrivorioListUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    /**
     * Each emission is a PrivorioListState holding both the list and its timestamp.
     */
    operator fun invoke(): kotlinx.coroutines.flow.Flow<PrivorioListState>


}
