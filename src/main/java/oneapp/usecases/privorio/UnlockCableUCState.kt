/*
 * Holds only errors and a loading flag; the defaults give an idle state with no errors.
 */
package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioSettingsHolder

data class UnlockCableUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false
) : PrivorioSettingsHolder
