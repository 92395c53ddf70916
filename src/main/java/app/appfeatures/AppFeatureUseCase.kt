/*
 * State holding app features as a Set, so equal entries never repeat.
 */
package app.appfeatures

import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.internal.bases.usecase.UseCaseState

interface AppFeatureUseCase : UseCaseState {
    val appFeatures: Set<AppFeature>
}
