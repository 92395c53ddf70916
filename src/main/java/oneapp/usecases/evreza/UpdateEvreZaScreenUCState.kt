/*
 * Carries only errors and a loading flag for updating the screen, marked as KeyStateMarker.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyStateMarker

data class UpdateEvreZaScreenUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : KeyStateMarker
