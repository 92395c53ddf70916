/*
 * Gson model of a vehicle association as ten nullable strings, each under its annotated JSON key.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Fields are vals with no defaults, so every one must be passed, even as null.
 */
data class VehicleAssociationRequest(

    @SerializedName("status")
    val status: String?,

    @SerializedName("region")
    val region: String?,

    @SerializedName("selriVexCode")
    val selriVexCode: String?,

    @SerializedName("generation")
    val generation: String?,

    @SerializedName("vin")
    val vin: String?,

    @SerializedName("role")
    val role: String?,

    @SerializedName("createDate")
    val createDate: String?,

    @SerializedName("nickName")
    val nickName: String?,

    @SerializedName("createSource")
    val createSource: String?,

    @SerializedName("regPlate")
    val regPlate: String?
)
