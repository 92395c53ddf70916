/*
 * Declares two vehicle-health calls: a suspend status fetch keyed by the vin header, and an RxJava
 * Observable for how-to videos that runs only on subscription.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.garage.HowToResponse
import io.reactivex.Observable
import oneapp.framework.network.models.VehicleHealthStatusResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface VehicleHealthApi {
    @GET("/v1/vehiclehealth/status")
    suspend fun getVehicleHealthStatus(@Header("vin") vehicleVIN: String): VehicleHealthStatusResponse

    @GET("/v1/videos")
    fun getHowToVideos(): Observable<HowToResponse>
}
