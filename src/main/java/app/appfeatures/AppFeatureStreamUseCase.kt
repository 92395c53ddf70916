/*
 * Declares a use case that takes any number of feature keys, even none, and streams
 * AppFeatureUseCase state.
 */
package app.appfeatures

import kotlinx.coroutines.flow.Flow
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.usecase.UseCase

interface AppFeatureStreamUseCase : UseCase {
    fun observeFeatures(vararg featureKeys: FeatureKey): Flow<AppFeatureUseCase>
}
