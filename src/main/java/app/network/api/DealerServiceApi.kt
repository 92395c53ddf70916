/*
 * Declares the Retrofit endpoints for dealer and service booking: the preferred dealer, dealer
 * search and lookup, advisors, transport options, repair services, appointment slots, booking and
 * confirmation, plus service history, maintenance schedule and the OSB slider and link. It mixes
 * three call styles. Suspend functions return the parsed body and throw on a non-2xx status.
 * Methods returning Response hand back the status without throwing. Call-returning methods do
 * nothing until the caller runs execute or enqueue. Most dealer-service calls repeat the
 * SERVICE-IDS and MILEAGE headers, so callers must carry both values through the booking steps.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.AdvisorsResponse
import com.melneren.oneapp.domainoneapp.RepairServicesResponse
import com.melneren.oneapp.domainoneapp.SlotsResponse
import com.melneren.oneapp.domainoneapp.TransportOptionsResponse
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.dealer.BookAppointmentRequest
import com.melneren.oneapp.domainoneapp.dealer.BookAppointmentResponse
import com.melneren.oneapp.domainoneapp.dealer.DealerIdResponse
import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceTimeline
import io.reactivex.Observable
import oneapp.framework.network.models.OSBLinkRequest
import oneapp.framework.network.models.OSBLinkResponse
import oneapp.framework.network.models.OSBSliderResponse
import oneapp.framework.network.models.SelriVexResponse
import oneapp.framework.network.models.SearchDealerResponse
import oneapp.framework.network.models.ServiceHistorySummaryResponse
import oneapp.framework.network.models.SetSelriVexRequest
import oneapp.framework.network.models.old.PreferDealerResponseOld
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DealerServiceApi {
    /**
     * When a Kotlin caller omits the vin, the fixed default string in the signature is sent as the
     * vin header. Pass the real VIN to get that vehicle's dealer.
     */
    @GET("/v1/preferred-dealer")
    suspend fun getSelriVex(
        @Header("vin") vehicleVIN: String = "HEREITISADUMMYVIN"
    ): SelriVexResponse

    /**
     * use {getSelriVex} instead
     */
    @Deprecated("use getSelriVex instead")
    @GET("/v1/preferred-dealer")
    suspend fun getSelriVexOld(): Response<PreferDealerResponseOld>

    /**
     * Returns the framework BaseResponse, named in full because the imported BaseResponse is the
     * domain type used by confirmAppointment. Swapping one for the other changes which model
     * Retrofit parses into.
     */
    @PUT("/v1/preferred-dealer")
    @Headers("Content-Type: application/json")
    suspend fun setSelriVex(@Body data: SetSelriVexRequest): oneapp.framework.network.models.base.BaseResponse

    /**
     * Four methods hit this same slots path. They differ only in which optional filters go into
     * the query: none, advisorId, transportationType, or both. The mileage Int is sent as its
     * decimal text, for example 12500 becomes the header value "12500".
     */
    @GET("/v2/dealer-service/{dealerId}/appointment/slots")
    fun getAppointmentSlotsByAdvisor(
        @Header("SERVICE-IDS") serviceIds: String,
        @Header("MILEAGE") mileage: Int,
        @Path("dealerId") dealerId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("advisorId") advisorId: String
    ): Call<SlotsResponse>

    @GET("/v2/dealer-service/{dealerId}/appointment/slots")
    fun getAppointmentSlotsByTransport(
        @Header("SERVICE-IDS") serviceIds: String,
        @Header("MILEAGE") mileage: Int,
        @Path("dealerId") dealerId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("transportationType") transportationType: String
    ): Call<SlotsResponse>

    @GET("/v2/dealer-service/{dealerId}/appointment/slots")
    fun getAppointmentSlotsByAdvisorAndTransport(
        @Header("SERVICE-IDS") serviceIds: String,
        @Header("MILEAGE") mileage: Int,
        @Path("dealerId") dealerId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("advisorId") advisorId: String,
        @Query("transportationType") transportationType: String
    ): Call<SlotsResponse>

    /**
     * SERVICE-IDS is a single header string, so several service ids must already be joined by the
     * caller before this call.
     */
    @GET("/v2/dealer-service/{dealerId}/transportoptions")
    fun getTransportOptions(
        @Header("SERVICE-IDS") serviceId: String,
        @Header("MILEAGE") mileage: Int,
        @Path("dealerId") dealerId: String
    ): Call<TransportOptionsResponse>

    /**
     * Takes the same header and path inputs as getTransportOptions and returns the advisor list
     * for that dealer.
     */
    @GET("/v2/dealer-service/{dealerId}/advisors")
    fun getAdvisors(
        @Header("SERVICE-IDS") serviceId: String,
        @Header("MILEAGE") mileage: Int,
        @Path("dealerId") dealerId: String
    ): Call<AdvisorsResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null. A search by term alone
     * therefore sends only brandId (if set) and value, with no latitude or longitude.
     */
    @GET("/v1/one/dealers")
    suspend fun searchDealers(
        @Query("brandId") brandId: String?,
        @Query("latitude") lat: String?,
        @Query("longitude") lng: String?,
        @Query("value") term: String?
    ): SearchDealerResponse

    /**
     * This is the only booking call that takes a JSON body. Mileage still travels as a header, not
     * inside the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/dealer-service/{dealerId}/appointment")
    fun bookAppointment(
        @Path("dealerId") dealerId: String,
        @Header("MILEAGE") mileage: Int,
        @Body body: BookAppointmentRequest
    ): Call<BookAppointmentResponse>

    @GET("/v2/dealer-service/{dealerId}/appointment/slots")
    fun getAppointmentSlots(
        @Header("SERVICE-IDS") serviceIds: String,
        @Header("MILEAGE") mileage: Int,
        @Path("dealerId") dealerId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Call<SlotsResponse>

    /**
     * This POST has no body. The vin and service ids go as headers, and the appointment id
     * returned by booking fills the second path segment.
     */
    @POST("/v2/dealer-service/{dealerId}/appointment/{appointmentId}")
    fun confirmAppointment(
        @Header("vin") vin: String,
        @Header("SERVICE-IDS") serviceId: String,
        @Path("dealerId") dealerId: String,
        @Path("appointmentId") appointmentId: String
    ): Call<BaseResponse>

    @GET("/v1/servicehistory/vehicle/summary")
    suspend fun getServiceHistorySummary(): ServiceHistorySummaryResponse

    /**
     * A null mileage leaves the MILEAGE header out entirely, rather than sending an empty value.
     */
    @GET(value = "/v2/dealer-service/{dealerId}/services")
    fun getRepairServices(
        @Path("dealerId") dealerId: String,
        @Header("MILEAGE") mileage: Int?
    ): Call<RepairServicesResponse>

    /**
     * Mileage is sent as a String header here, unlike the Int used elsewhere. The request runs
     * only when the Observable is subscribed.
     */
    @GET("/v1/vehicle/maintenance-schedule")
    fun getMaintenanceSchedule(
        @Header("vin") vin: String,
        @Header("lastKnownMileage") lastKnownMileage: String,
        @Header("milage-unit") milageUnit: String
    ): Observable<ScheduleMaintenanceTimeline>

    /**
     * A null vin omits the header. Because the result is wrapped in Response, a non-2xx status
     * does not throw, and the body may be null, so callers must check both.
     */
    @GET(value = "/v4/dealers/{dealerCode}")
    suspend fun getDealerById(
        @Header("vin") vin: String?,
        @Path("dealerCode") dealerCode: String
    ): Response<DealerIdResponse?>

    @GET(value = "/osb/slider")
    suspend fun getOsbSlider(@Query("serviceHistory") serviceHistory: Boolean): OSBSliderResponse

    /**
     * Posts a JSON body to link OSB and returns the parsed link response, throwing on a non-2xx
     * status.
     */
    @Headers("Content-Type: application/json")
    @POST(value = "/osb/link")
    suspend fun linkOsb(@Body request: OSBLinkRequest): OSBLinkResponse
}
