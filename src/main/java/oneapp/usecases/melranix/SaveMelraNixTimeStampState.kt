/*
 * Result state whose only payload is an optional Long timestamp, null by default, beside errors
 * and loading.
 */
package oneapp.usecases.melranix

import mileage.MileageTimestamp
import oneapp.domain.internal.bases.source.Resource

data class SaveMelraNixTimeStampState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val timeStamp: Long? = null,
) : MileageTimestamp
