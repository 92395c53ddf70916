/*
 * Describes a use-case state that carries a list of autocomplete place predictions.
 */
package app.search4

import app.place.AutocompletePrediction
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ItemsUseCase : UseCaseState {
    val items: List<AutocompletePrediction>
}
