/*
 * Deprecated twin of AppFeatureStreamUseCase with the same observeFeatures signature. Its
 * ReplaceWith hint points callers to IObserveAppFeaturesUC.
 */
package app.appfeatures

import kotlinx.coroutines.flow.Flow
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.usecase.UseCase

@Deprecated(message = "Use one based on Vehicle Aggregator", replaceWith = ReplaceWith("IObserveAppFeaturesUC"))
interface LegacyAppFeatureStreamUseCase : UseCase {
    fun observeFeatures(vararg featureKeys: FeatureKey): Flow<AppFeatureUseCase>
}
