/*
 * A use case that takes any number of FeatureKey values and returns a Flow of FeatureListUseCase
 * states; the vararg signature also accepts a call with no keys.
 */
package features

import kotlinx.coroutines.flow.Flow
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.usecase.UseCase

interface FeatureStreamUseCase : UseCase {
    fun featureStream(vararg featureKeys: FeatureKey): Flow<FeatureListUseCase>
}
