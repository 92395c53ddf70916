/*
 * Carries device, app and locale details as a JSON request body.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case with "RenewalReason" and "GUID", and Gson uses them exactly as written.
 * Under Gson's default settings, any field left null is left out of the body.
 */
data class SetDeviceLocaleRequest(

    @SerializedName("app_version")
    val appVersion: String? = null,

    @SerializedName("device_model")
    val deviceModel: String? = null,

    @SerializedName("brand")
    val brand: String? = null,

    @SerializedName("device_version")
    val deviceVersion: String? = null,

    @SerializedName("device_type")
    val deviceType: String? = null,

    @SerializedName("RenewalReason")
    val renewalReason: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("GUID")
    val guid: String? = null,

    @SerializedName("device_id")
    val deviceId: String? = null,

    @SerializedName("device_language")
    val deviceLanguage: String? = null

)
