/*
 * Describes the JSON body of a vehicle search response for Gson to map. The top-level object holds
 * an optional vehicle whose fields carry identity, model, color, device and capability data.
 * Several nested values reuse types from VehiclePayloadResponse rather than defining their own.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a response without a vehicle key gives an instance whose vehicle
 * is null rather than a parsing failure.
 */
data class SearchVehiclePayloadResponse(
        @SerializedName("vehicle") val vehicle: Vehicle? = null) {

    /**
     * modelDescription is a Capability.Translation object, not a plain string, while modelYear is
     * kept as the string received.
     */
    data class Model(@SerializedName("modelDescription") val modelDescription: VehiclePayloadResponse.Capability.Translation? = null,
        @SerializedName("modelCode") val modelCode: String? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("modelYear") val modelYear: String? = null)

    /**
     * hwType is the only parameter without a default, so this class has no no-argument
     * constructor. Gson then builds it without running the Kotlin defaults, and any key missing
     * from the JSON is left null, capabilities included despite its emptyList default.
     */
    data class Vehicle(@SerializedName("color") val color: Color? = null,
        @SerializedName("seriesCode") val seriesCode: String? = null,
        @SerializedName("fleetInd") val fleetInd: Boolean? = null,
        @SerializedName("oldImei") val oldImei: String? = null,
        @SerializedName("stockPicReference") val stockPicReference: String? = null,
        @SerializedName("dcm") val dcm: VehiclePayloadResponse.Dcm? = null,
        @SerializedName("katashikiCode") val katashikiCode: String? = null,
        @SerializedName("processedDate") val processedDate: String? = null,
        @SerializedName("regionCode") val regionCode: String? = null,
        @SerializedName("vin") val vin: String? = null,
        @SerializedName("transmissionType") val transmissionType: String? = null,
        @SerializedName("model") val model: Model? = null,
        @SerializedName("brandCode") val brandCode: String? = null,
        @SerializedName("generation") val generation: String? = null,
        @SerializedName("manufacturedDate") val manufacturedDate: String? = null,
        @SerializedName("capabilities") val capabilities: List<VehiclePayloadResponse.Capability>? = emptyList(),
        @SerializedName("asiCode") val asiCode: String? = null,
        @SerializedName("nonCvtVehicle") val nonCvtVehicle: Boolean? = null,
        @SerializedName("imei") val imei: String? = null,
        @SerializedName("headUnit") val headUnit: VehiclePayloadResponse.HeadUnit? = null,
        @SerializedName("region") val region: String? = null,
        @SerializedName("suffixCode") val suffixCode: String? = null,
        @SerializedName("cvsImportTimeStamp") val cvsImportTimeStamp: String? = null,
        @SerializedName("dateOfFirstUse") val dateOfFirstUse: String? = null,
        @SerializedName("hwType") val hwType: String?) {

        // colorDescription and marketingColor reuse the same Translation type as the model
        // description.
        data class Color(@SerializedName("displayName") val displayName: String? = null,
            @SerializedName("colorCode") val colorCode: String? = null,
            @SerializedName("colorDescription") val colorDescription: VehiclePayloadResponse.Capability.Translation? = null,
            @SerializedName("marketingColor") val marketingColor: VehiclePayloadResponse.Capability.Translation? = null)
    }
}
