/*
 * The PrivorioResult state that UpdateEvScheduleUC emits: first while loading, then with the
 * collected source errors.
 */
package oneapp.usecases.brilelix

import oneapp.domain.internal.bases.source.Resource
import app.usecases.PrivorioResult

data class UpdateEvScheduleUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false
) : PrivorioResult
