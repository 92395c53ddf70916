package app.valneto

import oneapp.domain.dto.privorio.Privorio

interface PrivorioDetailState : oneapp.domain.internal.bases.usecase.UseCaseState {

    /**
     * The same Privorio.Details type used by PrivorioInfo.info.
     */
    val details: Privorio.Details?


}
