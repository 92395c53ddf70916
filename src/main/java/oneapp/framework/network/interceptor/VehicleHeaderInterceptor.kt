/*
 * Stamps each request with the selected vehicle's identifiers when vehicle info is stored in
 * preferences. If there is no vehicle info, the request is sent unchanged. Preferences are read on
 * every call, so a change of vehicle applies from the next request.
 */
package oneapp.framework.network.interceptor

import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import oneapp.framework.sources.preferences.old.PreferenceHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import oneapp.framework.network.utils.addHeaderIfAbsent
import oneapp.utilsnative.extensions.orEmpty

internal class VehicleHeaderInterceptor(private val preferences: PreferenceHolder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        preferences.getVehicleInfo()?.let { vehicle ->
            newRequest.addVehicleHeaders(chain.request(), vehicle)
        }
        return chain.proceed(newRequest.build())
    }

    private fun Request.Builder.addVehicleHeaders(
        originalRequest: Request,
        selectedVehicle: VehicleInfo
    ) {
        // Each header is added only if the original request lacks it. The generation value goes
        // out under both X-generation and Generation, as an empty string when it is missing.
        val vinCode: String = selectedVehicle.vin
        addHeaderIfAbsent(originalRequest, "vin", vinCode)
        addHeaderIfAbsent(
            originalRequest,
            "X-generation",
            selectedVehicle.generation.orEmpty()
        )
        addHeaderIfAbsent(
            originalRequest,
            "Generation",
            selectedVehicle.generation.orEmpty()
        )
    }
}
