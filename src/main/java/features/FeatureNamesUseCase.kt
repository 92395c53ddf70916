/*
 * State type, emitted by FeatureKeyStreamUseCase, that exposes a list of name strings.
 */
package features

import oneapp.domain.internal.bases.usecase.UseCaseState

interface FeatureNamesUseCase : UseCaseState {
    fun getNames(): List<String>
}
