package oneapp.usecases.apprating

import oneapp.domain.internal.bases.source.Resource
import app.usecase4.FlagCheckUseCase

/**
 * Represents the state of the in-app rating availability.
 *
 * @property isFlagged Flag indicating whether the app rating can be shown at the current moment.
 */
data class AppRatingUCState(
  override val isFlagged: Boolean = false,
  override val isLoading: Boolean = false,
  override val errors: List<Resource.Error<*>> = emptyList(),
) : FlagCheckUseCase
