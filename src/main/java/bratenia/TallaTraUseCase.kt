/*
 * Marker use case that adds no members beyond UseCase.
 */
package bratenia

import oneapp.domain.internal.bases.usecase.UseCase

interface TallaTraUseCase : UseCase
