/*
 * Holds a vehicle health status payload mapped from JSON by Gson: fuel and mileage readings stored
 * as strings with separate unit fields, engine oil icons, the VIN and a list of warnings. Joda
 * DateTime fields carry the warning timestamps.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The warnings property is read from the JSON key "warning". Every parameter has a default, so an
 * instance can be built with none of them.
 */
data class VehicleHealthStatusPayloadResponse(
    @SerializedName("fuelLevel")
    val fuelLevel : String? = null,
    @SerializedName("fuelUnit")
    val fuelUnit : String? = null,
    @SerializedName("mileage")
    val mileage : String? = null,
    @SerializedName("mileageUnit")
    val mileageUnit : String? = null,
    @SerializedName("quantityOfEngOilIcon")
    val quantityOfEngOilIcon : List<Details> = emptyList(),
    @SerializedName("vin")
    val vin : String? = null,
    @SerializedName("warning")
    val warnings : List<Warning> = emptyList(),
    @SerializedName("wnglastUpdTime")
    val wnglastUpdTime : DateTime? = null
){
    /**
     * A name and URL pair, used both in quantityOfEngOilIcon and in each warning's wngicon.
     */
    data class Details(
        @SerializedName("deviceName")
        val deviceName : String? = null,
        @SerializedName("deviceUrl")
        val deviceUrl : String? = null
    )

    /**
     * wngicon defaults to an empty list, but cta defaults to null, so callers must handle both.
     */
    data class Warning(
        @SerializedName("wngcode")
        val wngcode : String? = null,
        @SerializedName("wngcondFlag")
        val wngcondFlag : Int? = null,
        @SerializedName("wngdcmtime")
        val wngdcmtime : DateTime? = null,
        @SerializedName("wngdesc")
        val wngdesc : String? = null,
        @SerializedName("wngfilterType")
        val wngfilterType : String? = null,
        @SerializedName("wngicon")
        val wngicon : List<Details> = emptyList(),
        @SerializedName("wngownersManual")
        val wngownersManual : String? = null,
        @SerializedName("wngtype")
        val wngtype : String? = null,
        @SerializedName("severity")
        val severity : String? = null,
        @SerializedName("cta")
        val cta: List<String>? = null
    )
}
