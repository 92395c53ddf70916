/*
 * A use case that takes any number of FeatureKey values as varargs and returns a Flow of
 * FeatureNamesUseCase states, each exposing a list of names.
 */
package features

import kotlinx.coroutines.flow.Flow
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.usecase.UseCase

interface FeatureKeyStreamUseCase : UseCase {
    fun featureKeyStream(vararg featureKeys: FeatureKey): Flow<FeatureNamesUseCase>
}
