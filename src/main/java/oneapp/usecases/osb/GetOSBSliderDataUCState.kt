/*
 * Holds a slider data result with its errors and loading flag, defaulting to no errors, not
 * loading and no data.
 */
package oneapp.usecases.osb

import oneapp.domain.dto.osb.OSBSliderData
import oneapp.domain.internal.bases.source.Resource
import app.usecase.stream3.SliderDataHolder

data class GetOSBSliderDataUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val data: OSBSliderData? = null
) : SliderDataHolder
