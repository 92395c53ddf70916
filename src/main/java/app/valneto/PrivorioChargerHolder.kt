package app.valneto

import oneapp.domain.dto.privorio.Privorio.Details as PrivorioData
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State carrying charger data for one privorio, from observeChargerBySerial.
 */
interface PrivorioChargerHolder : UseCaseState {

    val charger: PrivorioData?

}
