package app.valneto

interface PrivorioInfo : oneapp.domain.internal.bases.usecase.UseCaseState {

    /**
     * Uses the fully qualified Privorio.Details, the same type as PrivorioDetailState.details.
     */
    val info: oneapp.domain.dto.privorio.Privorio.Details?


}
