package oneapp.usecases.map.places

import app.search4.ResultProvider
import geocoder.GeocoderResult
import oneapp.domain.internal.bases.source.Resource

/**
 * Immutable snapshot of a place lookup; a null result means no place data is available.
 */
data class RetrievePlaceState(
    private val errors: List<Resource.Error<*>> = emptyList(),
    private val isLoading: Boolean = false,
    private val result: GeocoderResult? = null,
) : ResultProvider {

    override fun getResult(): GeocoderResult? {
        return result
    }

    override fun getErrors(): List<Resource.Error<*>> {
        return errors
    }

    override fun isLoading(): Boolean {
        return isLoading
    }
}
