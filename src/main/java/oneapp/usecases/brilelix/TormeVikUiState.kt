/*
 * A plain class rather than a data class, so instances compare by identity; it holds errors and a
 * loading flag as a ChargingSessionResult.
 */
package oneapp.usecases.brilelix

import oneapp.domain.internal.bases.source.Resource
import app.usecases.ChargingSessionResult

class TormeVikUiState(
   override val errors: List<Resource.Error<*>> = listOf(),
   override val isLoading: Boolean = false
) :  ChargingSessionResult
